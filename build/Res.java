import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Links the app's resources with aapt2 the way the Android Gradle plugin would:
 * each AAR's res/ is compiled once (its <macro> items expanded, as this aapt2 predates them; what needs a framework
 * newer than the API 29 one that the link is given, android:lStar and -v30+ configurations, left out),
 * the libraries are linked as overlays under the app's res, the app's R packages get the full R,
 * and each library package gets an R with just the names its own R.txt lists, valued from the link.
 * Usage: java Res.java FRAMEWORK_APK MANIFEST APP_RES AAR_DIR OUT_DIR R_SRC_DIR STABLE_IDS EXTRA_PACKAGES
 */
public class Res {
    static Path out;

    public static void main(String[] a) throws Exception {
        Path framework = Paths.get(a[0]), manifest = Paths.get(a[1]), appRes = Paths.get(a[2]), aars = Paths.get(a[3]);
        out = Paths.get(a[4]);
        Path rSrc = Paths.get(a[5]), stableIds = Paths.get(a[6]);
        String extra = a[7];
        deleteTree(rSrc);
        Path flat = out.resolve("flat");
        Files.createDirectories(flat);
        List<String> overlays = new ArrayList<>();
        List<Path> libs = new ArrayList<>();
        try (Stream<Path> s = Files.list(aars)) { s.filter(Files::isDirectory).sorted().forEach(libs::add); }
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path zip = flat.resolve(lib.getFileName() + ".zip");
            if (!Files.exists(zip)) {
                Path copy = out.resolve("aarres").resolve(lib.getFileName().toString());
                copyExpandingMacros(res, copy);
                run("aapt2", "compile", "--dir", copy.toString(), "-o", zip.toString());
            }
            overlays.add(zip.toString());
        }
        Path appZip = flat.resolve("app.zip");
        Files.deleteIfExists(appZip);
        if (Files.isDirectory(appRes)) {
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", appZip.toString());
            overlays.add(appZip.toString());
        }
        Path rTxt = out.resolve("R.txt");
        List<String> link = new ArrayList<>(Arrays.asList("aapt2", "link", "-I", framework.toString(),
                "--manifest", manifest.toString(), "-o", out.resolve("resources.apk").toString(),
                "--auto-add-overlay", "--no-version-vectors", "--java", rSrc.toString(),
                "--extra-packages", extra, "--output-text-symbols", rTxt.toString()));
        if (Files.exists(stableIds)) link.addAll(Arrays.asList("--stable-ids", stableIds.toString()));
        Path assets = appRes.resolveSibling("assets");
        if (Files.isDirectory(assets)) link.addAll(Arrays.asList("-A", assets.toString()));
        for (String o : overlays) { link.add("-R"); link.add(o); }
        run(link.toArray(new String[0]));
        libraryRs(libs, rTxt, rSrc);
    }

    /** <macro name="m">value</macro> (material's) becomes a plain reference: each @macro/m is replaced by its value. */
    /** Configurations for API 30 and up: the framework given to the link is API 29 and lacks their resources. */
    static final Pattern API = Pattern.compile("-v(3\\d|[4-9]\\d)(/|-)");

    static void copyExpandingMacros(Path from, Path to) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = def.matcher(new String(Files.readAllBytes(f), "UTF-8"));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            if (API.matcher(from.relativize(f).toString()).find()) continue;
            Path t = to.resolve(from.relativize(f).toString());
            Files.createDirectories(t.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
            String x = new String(Files.readAllBytes(f), "UTF-8").replace("<attr name=\"android:lStar\"/>", "");
            if (!macros.isEmpty()) {
                x = def.matcher(x).replaceAll("");
                for (Map.Entry<String, String> e : macros.entrySet())
                    x = x.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            }
            Files.write(t, x.getBytes("UTF-8"));
        }
    }

    static void libraryRs(List<Path> libs, Path rTxt, Path rSrc) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], line);
        }
        Map<String, TreeMap<String, TreeSet<String>>> byPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            Path r = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(r) || !Files.exists(man) || Files.size(r) == 0) continue;
            Matcher m = pkg.matcher(new String(Files.readAllBytes(man), "UTF-8"));
            if (!m.find()) continue;
            TreeMap<String, TreeSet<String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(r)) {
                String[] p = line.split(" ", 4);
                if (p.length == 4) types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : byPackage.entrySet()) {
            Path f = rSrc.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            if (Files.exists(f)) continue;  // an app R package already has every name
            StringBuilder b = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
                b.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue()) {
                    String line = values.get(t.getKey() + " " + name);
                    // android:lStar (API 31) is not in the framework the link is given: its index is the app attribute's
                    if (line == null && name.contains("_android_")) line = values.get(t.getKey() + " " + name.replace("_android_", "_"));
                    if (line == null) continue;
                    String[] p = line.split(" ", 4);
                    String v = p[3].replace("{", "{").trim();
                    if (p[0].equals("int[]")) b.append("    public static int[] ").append(name).append(" = new int[] ").append(v).append(";\n");
                    else b.append("    public static int ").append(name).append(" = ").append(v).append(";\n");
                }
                b.append("  }\n");
            }
            b.append("}\n");
            Files.createDirectories(f.getParent());
            Files.write(f, b.toString().getBytes("UTF-8"));
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new RuntimeException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
    }
}
