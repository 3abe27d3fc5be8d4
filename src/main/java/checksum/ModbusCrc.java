package checksum;

import com.se.module.seinverteriec.components.ModbusCrcCalculator;

import java.util.Arrays;

/** Writes the CRC-16/Modbus of a frame's leading bytes into its last two bytes, low byte first. */
public class ModbusCrc {
    private static final ModbusCrc INSTANCE = new ModbusCrc();

    public static ModbusCrc getInstance() {
        return INSTANCE;
    }

    public void append(byte[] frame) {
        byte[] crc = ModbusCrcCalculator.getInstance().getCRC(Arrays.copyOf(frame, frame.length - 2));
        frame[frame.length - 2] = crc[0];
        frame[frame.length - 1] = crc[1];
    }
}
