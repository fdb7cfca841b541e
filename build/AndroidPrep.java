/*
 * Runs its steps in a fixed order from main: the source copy, the library unpack (once, guarded by
 * a stamp file), one aapt package run, and the Robolectric properties. The static base and target
 * paths, set first in main, are what every step resolves against. Unpacking fills target/aars,
 * which runAapt then lists for resource dirs, manifests and R.txt files. Each library's res is
 * rewritten in place at unpack time, using the framework attribute names that frameworkAttrs reads
 * once from aapt. runAapt writes the R sources and the resource apk, then cuts each library's R
 * down to its R.txt names.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (java build/AndroidPrep.java BASEDIR):
 * unpacks the AARs and jars that the dependency plugin copied to target/libs into target/classes, rewrites the
 * libraries' resources so that Debian's aapt (API 29 framework) reads them, runs one aapt over the app's and the
 * libraries' resources (R for every package, and the resource apk that Robolectric loads), writes Robolectric's
 * test_config.properties, and lays the sources that are in the build (all but build/out-of-build.txt) under
 * target/app-src.
 */
public class AndroidPrep {
    /**
     * Serves both as aapt's -I include and as the source of the attribute names that the resource
     * rewrites keep.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "velrotix.whatsappstickers.personalstickersforwhatsapp";
    /**
     * aapt writes one more R class under each package listed here, beside the library packages.
     */
    static final String[] APP_EXTRA_PACKAGES = {"velrotix.whatsappstickers.animsticker"};

    /**
     * Set once at the start of main; every other method resolves its paths against these, so none
     * works before main has run.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        layOutSources();
        Path aars = target.resolve("aars");
        Path stamp = target.resolve("aars.done");
        // Unpacking and the resource rewrites run only when target/aars.done is absent; deleting
        // that file redoes them. Every later run reuses the already rewritten target/aars.
        if (!Files.exists(stamp)) {
            unpackLibraries(aars);
            Files.writeString(stamp, "ok");
        }
        runAapt(aars);
        writeRobolectricConfig();
    }

    /** Copies src/main/java and stubs/ less the files named in build/out-of-build.txt to target/app-src. */
    static void layOutSources() throws IOException {
        Path src = base.resolve("src/main/java");
        Set<String> out = new HashSet<>();
        // The list file must exist or this throws. Blank lines and lines starting with # are
        // ignored; other entries are paths relative to src/main/java, or to stubs/ when prefixed
        // with "stubs/".
        for (String line : Files.readAllLines(base.resolve("build/out-of-build.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) out.add(line);
        }
        Path dest = target.resolve("app-src");
        // Wiped first, so a file newly listed as out of build does not linger from an earlier run.
        deleteTree(dest);
        // stubs/ (stand-ins for outside code) is laid beside the sources; its entries in the list
        // carry the "stubs/" prefix.
        for (Path dir : List.of(src, base.resolve("stubs"))) {
            if (!Files.isDirectory(dir)) continue;
            String prefix = dir.equals(src) ? "" : "stubs/";
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // Turns backslashes into slashes so list entries match on any platform.
                    String rel = dir.relativize(f).toString().replace('\\', '/');
                    if (out.contains(prefix + rel)) continue;
                    Path d = dest.resolve(rel);
                    Files.createDirectories(d.getParent());
                    // Copies without replacing, so one relative path present in both trees makes
                    // the second copy throw.
                    Files.copy(f, d);
                }
            }
        }
    }

    static void unpackLibraries(Path aars) throws IOException {
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        deleteTree(aars);
        try (Stream<Path> libs = Files.list(target.resolve("libs"))) {
            // Sorted, so the unpack order is stable; since extract replaces files, a class in a
            // later jar overwrites one of the same name from an earlier jar.
            for (Path lib : (Iterable<Path>) libs.sorted()::iterator) {
                String name = lib.getFileName().toString();
                if (name.endsWith(".jar")) {
                    unzipJar(Files.readAllBytes(lib), classes);
                } else if (name.endsWith(".aar")) {
                    // Drops the ".aar" suffix, so "foo-1.0.aar" unpacks to aars/foo-1.0.
                    Path dir = aars.resolve(name.substring(0, name.length() - 4));
                    unzip(lib, dir);
                    Path jar = dir.resolve("classes.jar");
                    if (Files.exists(jar)) unzipJar(Files.readAllBytes(jar), classes);
                    Path libDir = dir.resolve("libs");
                    if (Files.isDirectory(libDir)) {
                        try (Stream<Path> inner = Files.list(libDir)) {
                            for (Path j : (Iterable<Path>) inner::iterator) unzipJar(Files.readAllBytes(j), classes);
                        }
                    }
                    // Library resources are rewritten right after unpacking, before runAapt ever
                    // reads them.
                    if (Files.isDirectory(dir.resolve("res"))) rewriteResources(dir.resolve("res"));
                }
            }
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            extract(in, dir, false);
        }
    }

    static void unzipJar(byte[] jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            extract(in, dir, true);
        }
    }

    static void extract(ZipInputStream in, Path dir, boolean classesOnly) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Entries whose names contain ".." are not written, so resolved paths stay under dir.
            if (e.isDirectory() || n.contains("..")) continue;
            // For jars, META-INF entries are skipped unless they are under META-INF/services/ or
            // end in .kotlin_module; module-info.class is skipped too. So META-INF/MANIFEST.MF is
            // dropped while META-INF/services/x is kept.
            if (classesOnly && (n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                    && !n.endsWith(".kotlin_module") || n.equals("module-info.class"))) continue;
            Path d = dir.resolve(n);
            Files.createDirectories(d.getParent());
            Files.copy(in, d, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- library resources: the rewrites that aapt 1 with the API 29 framework needs ----

    static Set<String> frameworkAttrs;

    /**
     * Computed on first use and cached in the static field for every later library.
     */
    static Set<String> frameworkAttrs() throws IOException {
        if (frameworkAttrs == null) {
            frameworkAttrs = new HashSet<>();
            // Run without an exit check; only the printed output matters, and every name after
            // "android:attr/" becomes a known attribute.
            Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(run(List.of("aapt", "dump", "resources", FRAMEWORK), false));
            while (m.find()) frameworkAttrs.add(m.group(1));
        }
        return frameworkAttrs;
    }

    /**
     * Matches a version qualifier inside a directory name, such as "-v31" in "values-v31" or
     * "values-night-v31".
     */
    static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)(-|$)");

    static void rewriteResources(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.filter(Files::isDirectory).collect(Collectors.toList());
        }
        for (Path dir : dirs) {
            Matcher v = QUALIFIER_V.matcher(dir.getFileName().toString());
            // Directories for API 30 and up are dropped, since the framework used is API 29:
            // values-v31 goes, drawable-v21 stays.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) deleteTree(dir);
        }
        // material's <macro> definitions, inlined where they are used
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        // Every macro in the res tree is collected and removed from its defining file before any
        // use is replaced.
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f);
            Matcher m = macro.matcher(s);
            boolean found = false;
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
                found = true;
            }
            if (found) Files.writeString(f, m.replaceAll(""));
        }
        Set<String> known = frameworkAttrs();
        Pattern unknownItem = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>");
        Pattern unknownAttr = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
        Pattern styleableAttr = Pattern.compile("<attr\\b[^>]*\\bname=\"android:(\\w+)\"[^>]*/>");
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f);
            String o = s;
            // Up to three passes, so a macro whose value names another macro expands up to three
            // levels. Only uses that end an attribute value ("@macro/a\"") or fill element text
            // (">@macro/a<") are replaced.
            for (int i = 0; i < 3 && s.contains("@macro/"); i++) {
                for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                        .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            }
            // Applies to every XML file: a style item for an android attribute the framework lacks
            // is removed together with its leading whitespace.
            s = replace(unknownItem, s, m -> known.contains(m.group(1)) ? m.group() : "");
            // Files under any values* directory, such as values or values-v21, get the value
            // rewrites; all others get the layout ones.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Rewrites both id forms to <item type="id" name="x"/>. A dimen whose value ends
                // in % becomes a fraction item: <dimen name="d">50%</dimen> turns into <item
                // type="dimen" format="fraction" name="d">50%</item>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Inside self-closing <attr/> references, lStar becomes a local float attribute
                // named android_lStar; other known framework attributes are cut down to their bare
                // name, and unknown ones are removed.
                s = replace(styleableAttr, s, m -> m.group(1).equals("lStar") ? "<attr name=\"android_lStar\" format=\"float\"/>"
                        : known.contains(m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : "");
            } else {
                // Turns every id reference into a declaring one, so an id used before its
                // definition still exists.
                s = s.replace("\"@id/", "\"@+id/");
                s = replace(unknownAttr, s, m -> known.contains(m.group(1)) ? m.group() : "");
            }
            // Only changed files are written back.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static String replace(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(b);
        return b.toString();
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    // ---- aapt ----

    static void runAapt(Path aars) throws IOException {
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(target.resolve("android"));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-I", FRAMEWORK, "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        // A TreeMap keeps the --extra-packages order and the pruning order alphabetical.
        Map<String, Path> libraryPackages = new TreeMap<>();
        List<Path> libs;
        try (Stream<Path> s = Files.list(aars)) {
            libs = s.sorted().collect(Collectors.toList());
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) {
                cmd.addAll(List.of("-S", lib.resolve("res").toString()));
            }
            Path manifest = lib.resolve("AndroidManifest.xml");
            Path rTxt = lib.resolve("R.txt");
            // A library counts only with a manifest and a non-empty R.txt; if two libraries share
            // a package, the first in sorted order keeps it.
            if (Files.exists(manifest) && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = pkg.matcher(Files.readString(manifest));
                if (m.find() && !libraryPackages.containsKey(m.group(1))) libraryPackages.put(m.group(1), rTxt);
            }
        }
        List<String> extra = new ArrayList<>(List.of(APP_EXTRA_PACKAGES));
        extra.addAll(libraryPackages.keySet());
        // Packages are joined with colons, as in "a.b:c.d". The -F apk is the file that
        // writeRobolectricConfig points to.
        cmd.addAll(List.of("--extra-packages", String.join(":", extra), "-J", rDir.toString(),
                "-F", target.resolve("android/resources.ap_").toString()));
        // Checked: a failing aapt prints its output and throws, which stops the build step.
        run(cmd, true);
        for (Map.Entry<String, Path> e : libraryPackages.entrySet()) {
            // Package "a.b.c" maps to rDir/a/b/c/R.java.
            pruneR(rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java"), e.getValue());
        }
    }

    /** Keeps in a library's R only the names its R.txt lists (ids unchanged), so that javac stays fast. */
    static void pruneR(Path r, Path rTxt) throws IOException {
        // A package with no R.java from aapt is skipped.
        if (!Files.exists(r)) return;
        Set<String> names = new HashSet<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ");
            // An R.txt line such as "int id foo 0x7f0a0001" yields "id/foo"; "int[] styleable Bar
            // { ... }" yields "styleable/Bar". Lines with fewer than three tokens are ignored.
            if (p.length >= 3) names.add(p[1] + "/" + p[2]);
        }
        StringBuilder out = new StringBuilder();
        String type = null;
        boolean keep = true, inArray = false, inComment = false;
        Pattern clazz = Pattern.compile("public static final class (\\w+) \\{");
        Pattern field = Pattern.compile("public static final int(\\[\\])? (\\w+)\\s*=");
        for (String line : Files.readAllLines(r)) {
            String t = line.trim();
            if (inComment) {
                if (t.endsWith("*/")) inComment = false;
                continue;
            }
            if (t.startsWith("/*")) {
                inComment = !t.endsWith("*/");
                continue;
            }
            // Continuation lines of a multi-line array follow the keep decision of the field that
            // opened it.
            if (inArray) {
                if (keep) out.append(line).append('\n');
                if (t.endsWith("};")) inArray = false;
                continue;
            }
            Matcher c = clazz.matcher(t);
            // No continue here, so the class line itself is still copied at the end of the loop.
            if (c.find()) type = c.group(1);
            Matcher f = field.matcher(t);
            if (f.find()) {
                keep = names.contains(type + "/" + f.group(2));
                // Only an array field whose initializer doesn't close on the same line opens a
                // multi-line run.
                inArray = f.group(1) != null && !t.endsWith("};");
                if (keep) out.append(line).append('\n');
                continue;
            }
            out.append(line).append('\n');
        }
        Files.writeString(r, out.toString());
    }

    /**
     * Written under test-classes so Robolectric finds it as
     * com/android/tools/test_config.properties on the test classpath.
     */
    static void writeRobolectricConfig() throws IOException {
        Path dir = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("android/resources.ap_") + "\n"
                        + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static String run(List<String> cmd, boolean check) throws IOException {
        // stderr is merged into stdout, and all output is read before waitFor, so the child cannot
        // block on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            int rc = p.waitFor();
            if (check && rc != 0) {
                System.err.println(out);
                // The message names only the first two tokens, such as "aapt package"; the full
                // output goes to stderr.
                throw new IOException("failed (" + rc + "): " + cmd.get(0) + " " + cmd.get(1));
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return out;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order deletes each child before its parent, because "a/b/c" sorts after
            // "a/b".
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
