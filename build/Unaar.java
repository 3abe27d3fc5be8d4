import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/** Unzips each AAR named in a class path file: classes.jar and libs/*.jar into a classes folder,
 *  res/, R.txt and AndroidManifest.xml into a folder per AAR for the resource link. */
public class Unaar {
    public static void main(String[] args) throws IOException {
        Path list = Paths.get(args[0]), classes = Paths.get(args[1]), res = Paths.get(args[2]);
        String cp = new String(Files.readAllBytes(list)).trim();
        Path stamp = res.resolve(".stamp");
        // Skips all work only when the stamp matches and the classes folder exists. The stamp is
        // written last, so a run that fails midway extracts again next time.
        if (Files.exists(stamp) && new String(Files.readAllBytes(stamp)).equals(cp) && Files.isDirectory(classes)) return;
        Files.createDirectories(classes);
        Files.createDirectories(res);
        // Empty pieces left by doubled or trailing separators are skipped.
        for (String aar : cp.split(File.pathSeparator)) {
            if (aar.isEmpty()) continue;
            // The folder name drops a trailing .aar, so x/core.aar becomes core. AARs with the
            // same file name in different directories share one folder.
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path out = res.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Nested jars are read as streams and unpacked, not copied as jar files.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path f = out.resolve(n);
                        Files.createDirectories(f.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
        }
        Files.write(stamp, cp.getBytes());
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Jar manifests are left out, so the merged tree has none.
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path f = dir.resolve(e.getName()).normalize();
            // An entry whose normalized path leaves the classes folder, such as one starting with
            // ../, is skipped.
            if (!f.startsWith(dir)) continue;
            Files.createDirectories(f.getParent());
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
