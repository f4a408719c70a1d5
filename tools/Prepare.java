/*
 * Prepares a build tree in four calls that must run in order, sharing only the base and target
 * paths set in main. unpackAars fills two collections: library res folders, which runAapt passes
 * to aapt, and each library's package and R.txt, which writeRClasses turns into R sources. runAapt
 * leaves r-gen/R.java and target/R.txt for writeRClasses. writeRClasses also scans target/app-src,
 * so it needs copySources to have run first.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run at generate-sources (java tools/Prepare.java BASEDIR):
 * 1. copies src/main/java, less the files listed in excluded-sources.txt, to target/app-src;
 * 2. unpacks each AAR named in target/aars.txt: its classes into target/classes, its res/ for aapt;
 * 3. runs aapt over src/main/res and the AARs' res: target/res.apk (loaded by Robolectric) and R;
 * 4. writes R (and R2) for every package the sources import them from, and each library's R from
 *    its own R.txt with the app's ids.
 */
public class Prepare {
    /**
     * Set once by main; every other method resolves its paths against these two.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        target = base.resolve("target");
        // Created up front so target/classes exists even when no AAR is unpacked.
        Files.createDirectories(target.resolve("classes"));
        copySources();
        List<Path> libRes = new ArrayList<>();
        Map<String, Path> libRtxt = new LinkedHashMap<>();
        unpackAars(libRes, libRtxt);
        runAapt(libRes);
        writeRClasses(libRtxt);
    }

    /**
     * A missing file gives an empty set, so nothing is excluded. Lines are trimmed, and blank or
     * '#' lines are skipped. An entry must equal the slash-separated path under src/main/java
     * exactly, such as "com/x/Foo.java".
     */
    static Set<String> excluded() throws IOException {
        Path list = base.resolve("excluded-sources.txt");
        Set<String> out = new HashSet<>();
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                l = l.trim();
                if (!l.isEmpty() && !l.startsWith("#")) out.add(l);
            }
        }
        return out;
    }

    static void copySources() throws IOException {
        Path src = base.resolve("src/main/java");
        Path dst = target.resolve("app-src");
        // Cleared first so files removed or newly excluded since the last run do not linger;
        // Files.copy below would also throw on a file that already exists.
        deleteTree(dst);
        Set<String> ex = excluded();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Backslashes become slashes so excluded entries also match on Windows.
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (ex.contains(rel)) continue;
                Path d = dst.resolve(rel);
                Files.createDirectories(d.getParent());
                Files.copy(p, d);
            }
        }
    }

    static void unpackAars(List<Path> libRes, Map<String, Path> libRtxt) throws IOException {
        Path listFile = target.resolve("aars.txt");
        if (!Files.exists(listFile)) return;
        // One line of AAR paths joined by the platform path separator (':' on Unix). A missing or
        // blank file adds no library res, so aapt sees only the app's.
        String all = new String(Files.readAllBytes(listFile), StandardCharsets.UTF_8).trim();
        if (all.isEmpty()) return;
        Path aarDir = target.resolve("aar");
        for (String entry : all.split(File.pathSeparator)) {
            Path aar = Paths.get(entry);
            String name = aar.getFileName().toString().replace(".aar", "");
            Path out = aarDir.resolve(name);
            // The stamp is written only after every unzip has succeeded, so a run that failed
            // midway unpacks again. The res folder and R.txt below are gathered whether or not the
            // AAR was unpacked this run.
            Path stamp = out.resolve(".jetified");
            if (!Files.exists(stamp)) {
                deleteTree(out);
                unzip(aar, out, null);
                Path classes = out.resolve("classes.jar");
                if (Files.exists(classes)) {
                    // Jetify runs after the unzip because it rewrites the files already in
                    // target/classes, found by the jar's entry names.
                    unzip(classes, target.resolve("classes"), "META-INF/");
                    jetify(classes, target.resolve("classes"));
                }
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                        // Jars under libs/ are unzipped but not jetified.
                        for (Path j : ds) unzip(j, target.resolve("classes"), "META-INF/");
                    }
                }
                Files.write(stamp, new byte[0]);
            }
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) libRes.add(res);
            Path manifest = out.resolve("AndroidManifest.xml");
            Path rtxt = out.resolve("R.txt");
            // An empty R.txt is ignored; putIfAbsent keeps the first AAR listed for a package.
            if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libRtxt.putIfAbsent(m.group(1), rtxt);
            }
        }
    }

    /** Support-library classes a library still names, and the AndroidX classes Jetifier maps them to. */
    static final Map<String, String> JETIFY = Map.ofEntries(
            Map.entry("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
            Map.entry("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            // SmartRefreshLayout (refresh-layout-kernel)
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/AppBarLayout$OnOffsetChangedListener", "com/google/android/material/appbar/AppBarLayout$OnOffsetChangedListener"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));

    /**
     * What Jetifier does in an Android build: rewrites, in the classes of one library, the
     * support-library class names of JETIFY to their AndroidX names (constant pool only).
     */
    static void jetify(Path jar, Path classesDir) throws IOException {
        try (ZipFile zf = new ZipFile(jar.toFile())) {
            for (ZipEntry ze : Collections.list(zf.entries())) {
                if (!ze.getName().endsWith(".class")) continue;
                Path p = classesDir.resolve(ze.getName());
                byte[] in = Files.readAllBytes(p);
                // Decoding as ISO-8859-1 maps each byte to one char, so this finds the ASCII text
                // in any class file; files without it are left untouched.
                if (!new String(in, StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
                DataInputStream din = new DataInputStream(new ByteArrayInputStream(in));
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bout);
                // Copies the magic number and the minor and major versions.
                out.writeInt(din.readInt());
                out.writeInt(din.readInt());
                // Pool entries are numbered from 1 to count - 1, hence the loop bounds.
                int count = din.readUnsignedShort();
                out.writeShort(count);
                boolean changed = false;
                for (int i = 1; i < count; i++) {
                    int tag = din.readUnsignedByte();
                    out.writeByte(tag);
                    switch (tag) {
                        case 1: {
                            // readUTF and writeUTF use the same two-byte length and modified UTF-8
                            // as CONSTANT_Utf8. The lookahead only allows a match followed by ';'
                            // (descriptor), '<' (generic signature) or the end (class name). So
                            // the key ".../Fragment" leaves ".../FragmentManager" alone, and
                            // "AppBarLayout$OnOffsetChangedListener" needs its own entry.
                            String u = din.readUTF(), v = u;
                            for (Map.Entry<String, String> e : JETIFY.entrySet()) {
                                v = v.replaceAll(Pattern.quote(e.getKey()) + "(?=[;<]|$)", Matcher.quoteReplacement(e.getValue()));
                            }
                            changed |= !v.equals(u);
                            out.writeUTF(v);
                            break;
                        }
                        // Long and Double take two pool slots, so the index skips one.
                        case 5: case 6: out.writeLong(din.readLong()); i++; break;
                        // Four-byte entries: Integer, Float, the three member refs, NameAndType,
                        // Dynamic and InvokeDynamic.
                        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(din.readInt()); break;
                        // MethodHandle: a reference kind byte, then an index.
                        case 15: out.writeByte(din.readUnsignedByte()); out.writeShort(din.readUnsignedShort()); break;
                        // The rest hold one two-byte index: Class, String, MethodType, Module and
                        // Package.
                        default: out.writeShort(din.readUnsignedShort());
                    }
                }
                if (!changed) continue;
                // Everything after the pool refers to it by index and carries only its own
                // lengths, so a longer or shorter name does not shift it; it is copied as is.
                din.transferTo(out);
                out.flush();
                Files.write(p, bout.toByteArray());
            }
        }
    }

    static void runAapt(List<Path> libRes) throws Exception {
        Path gen = target.resolve("r-gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        // Needs aapt on the PATH and framework-res.apk at this fixed path. -m puts R.java in
        // package folders under -J. --auto-add-overlay lets a later -S folder add resources the
        // earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk"));
        Path res = base.resolve("src/main/res");
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        // App res come first; with several -S folders, aapt takes the first match from left to
        // right, so an app resource overrides a library's of the same name.
        for (Path p : libRes) { cmd.add("-S"); cmd.add(p.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("res.apk").toString(),
                "--output-text-symbols", target.toString()));
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build here, before any R source is written.
        if (pr.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static void writeRClasses(Map<String, Path> libRtxt) throws IOException {
        Path out = target.resolve("generated-sources/r");
        deleteTree(out);
        Path appR;
        try (Stream<Path> s = Files.walk(target.resolve("r-gen"))) {
            // orElseThrow fails when aapt produced no R.java.
            appR = s.filter(p -> p.getFileName().toString().equals("R.java")).findFirst().orElseThrow();
        }
        String appText = Files.readString(appR);
        Matcher pm = Pattern.compile("package ([\\w.]+);").matcher(appText);
        pm.find();
        String appPkg = pm.group(1);

        // packages whose R or R2 the sources name
        Set<String> rPkgs = new TreeSet<>(), r2Pkgs = new TreeSet<>();
        // Matches a dotted lower-case package ending in R or R2, after "import" or a char that is
        // neither word nor dot, and followed by ';', '.' or whitespace. "import com.lib.R;" adds
        // com.lib to the R set, and "com.lib.R2.id.x" adds it to the R2 set. Group 1 keeps its
        // trailing dot, which is cut below.
        Pattern imp = Pattern.compile("(?:import\\s+|[^\\w.])((?:[a-z_][\\w]*\\.)+)(R2?)(?:;|\\.|\\s)");
        for (Path root : List.of(target.resolve("app-src"), base.resolve("stubs/java"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Matcher m = imp.matcher(Files.readString(p));
                    while (m.find()) {
                        String pkg = m.group(1).substring(0, m.group(1).length() - 1);
                        // Framework packages are skipped, since android.R comes from the platform;
                        // androidx ones are kept.
                        if (pkg.startsWith("android") && !pkg.startsWith("androidx")) continue;
                        (m.group(2).equals("R") ? rPkgs : r2Pkgs).add(pkg);
                    }
                }
            }
        }
        // library R classes from their own R.txt, with the app's ids
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(target.resolve("R.txt"))) {
            // A line such as "int id foo 0x7f0a0001" is stored as "id/foo" -> "int 0x7f0a0001".
            // The limit of 4 keeps a styleable's "{ ... }" list whole.
            String[] f = l.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + "/" + f[2], f[0] + " " + f[3]);
        }
        for (Map.Entry<String, Path> e : libRtxt.entrySet()) {
            if (e.getKey().equals(appPkg)) continue;
            // These packages get a full copy of the app's R below instead, so no class is written
            // twice.
            if (rPkgs.contains(e.getKey())) continue;
            writeLibR(out, e.getKey(), e.getValue(), ids);
        }
        write(out, appPkg, "R", appText);
        for (String p : rPkgs) {
            // Each copy has every field of the app's R, so a library's code sees the app's merged
            // ids.
            if (!p.equals(appPkg)) write(out, p, "R", retarget(appText, appPkg, p, "R"));
        }
        // R2 gets a copy for every package named, the app's own included.
        for (String p : r2Pkgs) write(out, p, "R2", retarget(appText, appPkg, p, "R2"));
    }

    static String retarget(String text, String from, String to, String cls) {
        // Only the package line changes, plus the class name for R2: from com.app to com.lib as R2
        // gives "package com.lib;" and "public final class R2 {".
        String t = text.replaceFirst("package " + Pattern.quote(from) + ";", "package " + to + ";");
        return cls.equals("R") ? t : t.replaceFirst("public final class R \\{", "public final class R2 {");
    }

    /**
     * Each R.txt line becomes a field in a nested class named by its resource type, with the types
     * in sorted order. Its value comes from the app's ids when the same type and name exist with
     * the same kind, otherwise 0 or "{ }". For example, "int attr foo 0x7f010001" with the app's
     * "int 0x7f010123" gives foo = 0x7f010123. substring(6) and substring(4) drop the "int[] " and
     * "int " kind.
     */
    static void writeLibR(Path out, String pkg, Path rtxt, Map<String, String> ids) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            String type = f[1], name = f[2];
            String have = ids.get(type + "/" + name);
            StringBuilder sb = types.computeIfAbsent(type, k -> new StringBuilder());
            if (f[0].equals("int[]")) {
                String v = have != null && have.startsWith("int[] ") ? have.substring(6) : "{ }";
                sb.append("    public static final int[] ").append(name).append(" = ").append(v).append(";\n");
            } else {
                String v = have != null && have.startsWith("int ") ? have.substring(4) : "0";
                sb.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        write(out, pkg, "R", src.append("}\n").toString());
    }

    static void write(Path out, String pkg, String cls, String text) throws IOException {
        // com.lib with R2 gives out/com/lib/R2.java; writeString replaces any file already there.
        Path f = out.resolve(pkg.replace('.', '/')).resolve(cls + ".java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, text);
    }

    static void unzip(Path zip, Path dest, String skipPrefix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry ze;
            while ((ze = in.getNextEntry()) != null) {
                // META-INF entries are skipped when a prefix is given, but .kotlin_module files
                // are still copied.
                if (ze.isDirectory() || (skipPrefix != null && ze.getName().startsWith(skipPrefix) && !ze.getName().endsWith(".kotlin_module"))) continue;
                Path p = dest.resolve(ze.getName()).normalize();
                // An entry whose name resolves outside dest, such as "../x", is dropped.
                if (!p.startsWith(dest.normalize())) continue;
                Files.createDirectories(p.getParent());
                // REPLACE_EXISTING lets a later jar overwrite a class of the same name from an
                // earlier one.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parent folders, so each folder is empty
            // when it is deleted.
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }
}
