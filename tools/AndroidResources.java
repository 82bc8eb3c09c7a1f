/*
 * Prepares Android resources and classes for JVM tests. main unpacks each AAR once, merges its jar
 * classes, adapts its res for the installed aapt2, and compiles each res tree into a flat zip. It
 * then links those zips and the app's res against the framework apk into resources.ap_. Steps
 * share state only through files under the target directory, so order matters: the stable-ids file
 * must exist before the link, and libraryRClasses runs after it because it reads the R.txt the
 * link writes.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by the pom with the single-file launcher): unpacks the AARs that Maven copied to
 * target/aars, puts their classes into target/classes, compiles their res/ and src/main/res with
 * Debian's aapt2, links target/resources.ap_ (the apk Robolectric loads) and writes the R classes.
 * The ids the code reads from the holder classes in app/res and app/resources are pinned with
 * aapt2's --stable-ids file, which this step derives from those classes.
 */
public class AndroidResources {
    /**
     * Passed to the link with -I so android: references resolve; if the file is absent, aapt2
     * exits non-zero and run throws.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Keyed by bits 16 to 23 of a resource id; only ids whose type byte is listed here get
     * stable-id lines, so 0x7f130005 maps to "string" and an unlisted type byte is skipped.
     */
    static final Map<Integer, String> TYPES = Map.of(0x01, "anim", 0x03, "array", 0x04, "attr", 0x06, "color",
            0x07, "dimen", 0x08, "drawable", 0x09, "id", 0x0c, "layout", 0x13, "string", 0x14, "style");

    /**
     * args[0] is the module directory holding src/main, args[1] the output directory; fewer than
     * two arguments throws.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path classes = target.resolve("classes"), flat = target.resolve("flat");
        Files.createDirectories(classes);
        Files.createDirectories(flat);
        List<Path> libraries = new ArrayList<>();
        List<Path> aars;
        // Files.list throws when target/aars does not exist; sorting fixes the library order,
        // which later sets the order of the -R overlays.
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            // The marker is written only after extraction, class copying and the res rewrite all
            // succeed, so an interrupted run redoes that AAR.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir, null);
                for (Path jar : jars(dir)) {
                    // Every AAR's classes land in one directory with REPLACE_EXISTING, so a later
                    // AAR overwrites a same-named class from an earlier one.
                    unzip(jar, classes, n -> n.endsWith(".class") && !n.startsWith("META-INF"));
                }
                fixResources(dir.resolve("res"));
                Files.writeString(dir.resolve(".done"), "");
            }
            libraries.add(dir);
            Path zip = flat.resolve(name + ".zip");
            // An existing zip is reused even when the AAR was re-extracted, so new library res
            // also needs flat/<name>.zip deleted.
            if (Files.isDirectory(dir.resolve("res")) && !Files.exists(zip)) {
                run("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", zip.toString());
            }
        }
        Path app = flat.resolve("app.zip");
        // Removed each run so that a deleted src/main/res does not leave a stale app zip in the
        // link.
        Files.deleteIfExists(app);
        Path res = base.resolve("src/main/res");
        if (Files.isDirectory(res)) {
            run("aapt2", "compile", "--dir", res.toString(), "-o", app.toString());
        }
        Path stableIds = target.resolve("stable-ids.txt");
        String appPackage = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        Files.writeString(stableIds, stableIds(base.resolve("src/main/java"), appPackage));

        Path assets = base.resolve("src/main/assets");
        // The link always gets an -A directory, an empty placeholder when the app has no assets.
        if (!Files.isDirectory(assets)) {
            assets = target.resolve("no-assets");
            Files.createDirectories(assets);
        }
        Path java = target.resolve("generated-sources/r"), symbols = target.resolve("R.txt");
        // Cleared so that R classes of libraries no longer present do not linger among the
        // sources.
        deleteTree(java);
        Files.createDirectories(java);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("resources.ap_").toString(),
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(), "-A", assets.toString(),
                "-I", FRAMEWORK, "--warn-manifest-validation", "--auto-add-overlay", "--stable-ids", stableIds.toString(),
                "--java", java.toString(), "--output-text-symbols", symbols.toString()));
        // Overlays are added in library order and the app last; aapt2 lets the last conflicting
        // resource win, so app resources override library ones.
        for (Path dir : libraries) {
            Path zip = flat.resolve(dir.getFileName() + ".zip");
            if (Files.exists(zip)) {
                link.add("-R");
                link.add(zip.toString());
            }
        }
        if (Files.exists(app)) {
            link.add("-R");
            link.add(app.toString());
        }
        run(link.toArray(new String[0]));
        libraryRClasses(libraries, symbols, java, appPackage);
    }

    /**
     * Collects classes.jar plus any jars under libs; an AAR with neither yields an empty list.
     */
    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    /** aapt2 2.19 (API 29) lacks macros, API 30+ qualifiers and android:lStar: adapt the library res. */
    static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.list(res)) {
            for (Path dir : s.collect(Collectors.toList())) {
                // The first -vN in the name decides: values-night-v31 is deleted whole, values-v21
                // is kept.
                Matcher m = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) >= 30) deleteTree(dir);
            }
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // All files are scanned before any expansion, so a macro may be used in a file other than
        // the one that defines it; a repeated name keeps the last definition read.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path xml : xmls) {
            String text = Files.readString(xml);
            Matcher m = macro.matcher(text);
            boolean found = false;
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
                found = true;
            }
            if (found) Files.writeString(xml, macro.matcher(text).replaceAll(""));
        }
        for (Path xml : xmls) {
            String text = Files.readString(xml), old = text;
            // Repeated passes expand macros that refer to other macros; an unknown name is put
            // back unchanged, so such a file stops only after five passes.
            for (int pass = 0; pass < 5 && text.contains("@macro/"); pass++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder out = new StringBuilder();
                while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(out);
                text = out.toString();
            }
            // Only this exact empty declaration is rewritten, into a local float attr named
            // android_lStar.
            text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            if (!text.equals(old)) Files.writeString(xml, text);
        }
    }

    /** One stable-ids line per field of the id holder classes, styleable attrs included. */
    static String stableIds(Path src, String appPackage) throws IOException {
        // TreeMap keys deduplicate by type/name, letting a later holder override an earlier one,
        // and keep the output sorted.
        Map<String, String> lines = new TreeMap<>();
        Pattern field = Pattern.compile("public static int (\\w+) ?= ?(0x[0-9a-fA-F]+|\\d+);");
        Pattern array = Pattern.compile("public static int\\[\\] (\\w+) = \\{([^}]*)\\};");
        Pattern index = Pattern.compile("public static int (\\w+)(?: = (\\d+))?;");
        List<Path> holders = new ArrayList<>();
        for (String dir : new String[]{"app/res", "app/app/res", "app/resources"}) {
            if (!Files.isDirectory(src.resolve(dir))) continue;
            try (Stream<Path> s = Files.list(src.resolve(dir))) {
                s.filter(p -> p.toString().endsWith(".java")).forEach(holders::add);
            }
        }
        for (Path holder : holders) {
            String text = Files.readString(holder);
            Matcher m = field.matcher(text);
            while (m.find()) {
                // Decoded as long so that hex literals above Integer.MAX_VALUE parse, then
                // truncated back to the 32-bit id.
                int id = (int) Long.decode(m.group(2)).longValue();
                String type = TYPES.get((id >>> 16) & 0xff);
                if ((id >>> 24) != 0x7f || type == null) continue;
                // Java field names use underscores where style names use dots, so Theme_App
                // becomes Theme.App; real underscores in a style name are turned into dots as
                // well.
                String name = type.equals("style") ? m.group(1).replace('_', '.') : m.group(1);
                lines.put(type + "/" + name, String.format("0x%08x", id));
            }
            Map<String, int[]> arrays = new HashMap<>();
            Matcher a = array.matcher(text);
            while (a.find()) {
                // Array entries must be decimal; a hex entry makes Long.parseLong throw.
                arrays.put(a.group(1), Arrays.stream(a.group(2).split(",")).map(String::trim)
                        .filter(v -> !v.isEmpty()).mapToInt(v -> (int) Long.parseLong(v)).toArray());
            }
            // Each int field named after an array plus '_' takes its value, or 0 without an
            // initializer, as an index into that array; with Foo = {2130968577} and Foo_bar = 0
            // this yields attr/bar = 0x7f040001, and an index past the array's end throws.
            Matcher i = index.matcher(text);
            while (i.find()) {
                for (Map.Entry<String, int[]> e : arrays.entrySet()) {
                    String prefix = e.getKey() + "_";
                    if (!i.group(1).startsWith(prefix)) continue;
                    int position = i.group(2) == null ? 0 : Integer.parseInt(i.group(2));
                    int id = e.getValue()[position];
                    // Entries whose top byte is not 0x7f are left out.
                    if ((id >>> 24) == 0x7f) {
                        lines.put("attr/" + i.group(1).substring(prefix.length()), String.format("0x%08x", id));
                    }
                }
            }
        }
        StringBuilder out = new StringBuilder();
        // Each line reads package:type/name = 0x%08x, the form given to aapt2's --stable-ids.
        lines.forEach((k, v) -> out.append(appPackage).append(':').append(k).append(" = ").append(v).append('\n'));
        return out.toString();
    }

    /** Each library's R class, with its own symbols and the values of the linked app. */
    static void libraryRClasses(List<Path> libraries, Path symbols, Path java, String appPackage) throws IOException {
        // R.txt lines are "int type name value" or "int[] styleable name { ... }"; the split limit
        // of 4 keeps an array's value in one piece.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(symbols)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], line);
        }
        // Seeded with the app package so aapt2's own app R.java is not overwritten, and a package
        // shared by several libraries is generated once, from the first.
        Set<String> done = new HashSet<>(Set.of(appPackage));
        for (Path dir : libraries) {
            Path txt = dir.resolve("R.txt");
            if (!Files.exists(txt) || !Files.exists(dir.resolve("AndroidManifest.xml"))) continue;
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (!done.add(pkg)) continue;
            Map<String, List<String>> byType = new TreeMap<>();
            for (String line : Files.readAllLines(txt)) {
                String[] p = line.split(" ", 4);
                // Symbols a library declares but the linked app lacks are skipped, so each class
                // holds only ids that exist in resources.ap_.
                if (p.length < 4 || !values.containsKey(p[1] + " " + p[2])) continue;
                String[] v = values.get(p[1] + " " + p[2]).split(" ", 4);
                // Spaces inside the braces are trimmed: "{ 0x1, 0x2 }" becomes "{0x1, 0x2}".
                String decl = v[0].equals("int[]")
                        ? "public static final int[] " + v[2] + " = " + v[3].replace(" }", "}").replace("{ ", "{") + ";"
                        : "public static final int " + v[2] + " = " + v[3] + ";";
                byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(decl);
            }
            StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Nested classes come out sorted by type, declarations in R.txt order.
            byType.forEach((type, decls) -> {
                out.append("  public static final class ").append(type).append(" {\n");
                decls.forEach(d -> out.append("    ").append(d).append('\n'));
                out.append("  }\n");
            });
            out.append("}\n");
            Path file = java.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, out.toString());
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // A regex over the raw text, so the first package="..." anywhere in the file is taken.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    interface Filter { boolean accept(String name); }

    static void unzip(Path zip, Path to, Filter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // A null filter accepts every file entry.
                if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside the destination are skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parent directories.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void run(String... command) throws IOException, InterruptedException {
        // stderr is merged and the output fully read before waitFor, so a chatty process cannot
        // block on a full pipe; the output is printed only on failure.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            throw new IOException(command[0] + " " + command[1] + " failed");
        }
    }
}
