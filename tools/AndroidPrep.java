/*
 * Turns the app's and its AARs' Android inputs into class files, a resources apk, R sources and a
 * Robolectric config, with static fields as the state shared between stages. main parses key=value
 * arguments into opt, hashes the inputs' metadata and returns early when the stored stamp matches.
 * readFrameworkAttrs fills frameworkAttrs before patch reads it, and collectMacros runs over every
 * res dir before any patch, so a macro may be used in a dir other than the one defining it. After
 * aapt, readSymbols builds the table that writeLibraryR draws each library R class from. The stamp
 * is written last, so a run that fails midway is redone in full.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by exec-maven-plugin before javac (JDK 11+ single-file launch: java AndroidPrep.java key=value ...).
 *
 * 1. unpacks every AAR named in the aar list (written by dependency:build-classpath -DincludeTypes=aar),
 * 2. copies the classes of each AAR's classes.jar and libs/*.jar into the classes dir (Maven puts no AAR on a class path),
 * 3. copies the app's and the AARs' res dirs and rewrites what Debian's aapt (v1, API 29) cannot read:
 *    aapt2-only syntax (macro, id tags, aapt:attr inline XML, fraction dimens, forward @id refs), android: attrs newer than
 *    the framework-res given with -I, duplicate or format-carrying android: attrs in declare-styleable, -v30+ dirs,
 * 4. runs aapt package once: the resources apk (res + assets + binary manifest), full R.java for the app package and
 *    extraPackages, and R.txt; then one small R.java per AAR package with just the symbols of that AAR's R.txt,
 * 5. writes com/android/tools/test_config.properties for Robolectric's binary resources mode.
 * It skips all of this when its inputs have not changed since the last run (target/android/stamp).
 */
public class AndroidPrep {
    /**
     * Options from the command line: main splits each argument at its first '=', so "a=b=c" gives
     * key a and value "b=c", a later duplicate key replaces an earlier one, and an argument
     * without '=' makes substring throw.
     */
    static final Map<String, String> opt = new HashMap<>();
    /**
     * Names of the framework-res attributes without the android: prefix; null until main calls
     * readFrameworkAttrs, which it does before patch and fixStyleable read it.
     */
    static Set<String> frameworkAttrs;
    /**
     * Highest resource version kept: res dirs with a -vN qualifier above it are deleted by
     * dropNewerDirs; the default is 29.
     */
    static int frameworkApi;
    /**
     * Macro name to trimmed body, filled from all res dirs before any file is patched; for a name
     * defined twice, the dir visited last wins.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * Counters used only in the closing summary line.
     */
    static int patched, droppedDirs, droppedAttrs;

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        // req throws for any of these keys that is missing or blank, before any file is touched.
        Path work = Paths.get(req("work"));
        Path classes = Paths.get(req("classes"));
        Path gen = Paths.get(req("gen"));
        Path apk = Paths.get(req("apk"));
        Path testConfig = Paths.get(req("testConfig"));
        // Made absolute since it is written as is into the aapt command and the test config.
        Path manifest = Paths.get(req("manifest")).toAbsolutePath();
        List<Path> appRes = paths(opt.getOrDefault("res", ""));
        List<Path> appAssets = paths(opt.getOrDefault("assets", ""));
        String framework = req("framework");
        frameworkApi = Integer.parseInt(opt.getOrDefault("frameworkApi", "29"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        List<Path> aars = new ArrayList<>();
        // The aar list is paths joined by the platform path separator (':' on Unix); blank pieces
        // are skipped, so an empty file gives no AARs.
        for (String p : Files.readString(Paths.get(req("aarList"))).trim().split(Pattern.quote(File.pathSeparator)))
            if (!p.isBlank()) aars.add(Paths.get(p.trim()));

        // up-to-date check: the inputs' names, sizes and times, and this tool's own text
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Inputs hashed: each AAR, the manifest, this tool's own source when self= is given, and
        // every file and directory under the res and asset dirs, sorted for a stable order.
        List<Path> inputs = new ArrayList<>(aars);
        inputs.add(manifest);
        if (opt.containsKey("self")) inputs.add(Paths.get(opt.get("self")));
        for (Path d : concat(appRes, appAssets)) if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) { s.sorted().forEach(inputs::add); }
        // Only path, size and modification time go into the hash, not contents, so a change that
        // keeps both size and time is not seen.
        for (Path p : inputs) md.update((p + "|" + Files.size(p) + "|" + Files.getLastModifiedTime(p).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
        // TreeMap orders the options by key, so the same options given in another order give the
        // same stamp.
        md.update(String.join(" ", new TreeMap<>(opt).toString()).getBytes(StandardCharsets.UTF_8));
        String stamp = HexFormat.of().formatHex(md.digest());
        Path stampFile = work.resolve("stamp");
        // Skipping needs the stamp to match and all three outputs to exist; deleting any of them
        // forces a full run.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
                && Files.exists(testConfig) && Files.exists(classes.resolve(".aar-classes"))) {
            System.out.println("[android-prep] up to date");
            return;
        }
        long t0 = System.currentTimeMillis();
        // Wiping work also removes the stamp, and unpacked AARs or patched res from an earlier run
        // never mix with new ones.
        deleteTree(work);
        Files.createDirectories(work);
        // The classes dir is not wiped; extracted files overwrite what is there.
        Files.createDirectories(classes);

        if (!Files.isRegularFile(Paths.get(framework)))
            throw new IllegalStateException(framework + " is missing: apt-get install aapt android-framework-res");
        // Must come before patching: with an empty set, every android: attribute would be dropped.
        frameworkAttrs = readFrameworkAttrs(aapt, framework);

        // 1 + 2: unpack AARs, copy their classes
        List<Path> libDirs = new ArrayList<>();
        Set<String> used = new HashSet<>();
        int classCount = 0;
        for (Path aar : aars) {
            // The unpack dir is the file name without .aar; a repeated name gets "-" plus the
            // number of names seen so far, so for a.aar, b.aar and another a.aar the third lands
            // in a-2.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            if (!used.add(name)) name = name + "-" + used.size();
            Path dir = work.resolve("aar").resolve(name);
            unzip(aar, dir);
            libDirs.add(dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
            for (Path j : jars) classCount += extractClasses(j, classes);
        }
        // Marker the up-to-date check requires, so a classes dir emptied since the last run
        // triggers a full run.
        Files.writeString(classes.resolve(".aar-classes"), "classes copied from AARs by tools/AndroidPrep.java\n");
        long t1 = System.currentTimeMillis();

        // 3: copy res dirs (app first: aapt's first -S wins), collect macros, then patch
        List<Path> resDirs = new ArrayList<>();
        int n = 0;
        // App res dirs are copied to work/res/app0, app1, ... so patching never edits the sources;
        // library res dirs are already copies inside the unpacked AARs and are patched where they
        // are, after the app dirs in resDirs.
        for (Path r : appRes) if (Files.isDirectory(r)) { Path d = work.resolve("res/app" + (n++)); copyTree(r, d); resDirs.add(d); }
        for (Path lib : libDirs) if (Files.isDirectory(lib.resolve("res"))) resDirs.add(lib.resolve("res"));
        // Dropped before macros are collected, so a macro defined only in a -vN dir above
        // frameworkApi is unknown to patch.
        for (Path r : resDirs) dropNewerDirs(r);
        // All dirs are scanned before any is patched, since patch removes the macro definitions
        // and resolves @macro/ references in the same pass.
        for (Path r : resDirs) forEachXml(r, AndroidPrep::collectMacros);
        for (Path r : resDirs) forEachXml(r, AndroidPrep::patch);
        long t2 = System.currentTimeMillis();

        // 4: aapt: full R classes for the app package and extraPackages, R.txt of everything for the libraries' R classes
        String appPackage = opt.getOrDefault("package", "");
        Set<String> extra = new LinkedHashSet<>();
        // Split on ':' or ','; the LinkedHashSet keeps first-seen order and drops repeats, and the
        // app package is taken out, as the summary counts it separately as extra.size() + 1.
        for (String p : opt.getOrDefault("extraPackages", "").split("[:,]")) if (!p.isBlank()) extra.add(p.trim());
        extra.remove(appPackage);
        // gen is wiped so R.java files of packages no longer present do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.toAbsolutePath().getParent());
        Path symbols = work.resolve("symbols");
        Files.createDirectories(symbols);
        // -m writes R.java under gen in package directories, and --output-text-symbols writes
        // R.txt with every symbol into symbols; the -S order below follows resDirs, app dirs
        // first.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString()));
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        for (Path a : appAssets) if (Files.isDirectory(a)) { cmd.add("-A"); cmd.add(a.toString()); }
        for (Path lib : libDirs) if (Files.isDirectory(lib.resolve("assets"))) { cmd.add("-A"); cmd.add(lib.resolve("assets").toString()); }
        Path cmdFile = work.resolve("aapt-command.txt");
        // The exact command is saved so a failure can be rerun by hand; the error message points
        // to it.
        Files.writeString(cmdFile, String.join(" ", cmd) + "\n");
        // Output and errors share one stream, read to the end before waitFor, so aapt cannot stall
        // on a full pipe.
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed (exit " + rc + "), command in " + cmdFile);
        }
        long t3 = System.currentTimeMillis();

        // 4b: one R class per library package, holding only the symbols of that library's R.txt (as AGP does),
        // with the values that aapt gave them in the app: the full table in every package would be ~45k lines each.
        Map<String, String[]> table = readSymbols(symbols.resolve("R.txt"));
        // Packages that already got a full R; adding each library package here also means two AARs
        // with one package get a single R class, from the first in aar list order.
        Set<String> done = new HashSet<>(extra);
        done.add(appPackage);
        int missing = 0, rClasses = 0;
        for (Path lib : libDirs) {
            String pkg = packageOf(lib);
            if (pkg == null || !done.add(pkg)) continue;
            Path rtxt = lib.resolve("R.txt");
            // An AAR without R.txt still gets an R class, with no nested classes.
            List<String> lines = Files.exists(rtxt) ? Files.readAllLines(rtxt) : List.of();
            // missing counts the library's R.txt symbols with no entry in the app table; they are
            // left out of its R.
            missing += writeLibraryR(gen, pkg, lines, table);
            rClasses++;
        }
        long t4 = System.currentTimeMillis();

        // 5: Robolectric's build-system properties
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        // An empty package option leaves android_custom_package unset.
        if (!appPackage.isEmpty()) p.setProperty("android_custom_package", appPackage);
        Files.createDirectories(testConfig.toAbsolutePath().getParent());
        try (Writer w = Files.newBufferedWriter(testConfig)) { p.store(w, "written by tools/AndroidPrep.java"); }

        // Written last, after every output, so it only marks a completed run.
        Files.writeString(stampFile, stamp);
        // frameworkApi + 1 is printed as the first dropped version: with the default 29 the line
        // says "-v30+ dirs dropped".
        System.out.printf("[android-prep] %d AARs, %d class files, %d res dirs (%d -v%d+ dirs dropped), %d files patched"
                        + " (%d newer android: attrs dropped), %d full R + %d library R classes (%d R.txt symbols not in the app),"
                        + " ms: unpack %d, patch %d, aapt %d, R %d%n",
                aars.size(), classCount, resDirs.size(), droppedDirs, frameworkApi + 1, patched, droppedAttrs,
                extra.size() + 1, rClasses, missing, t1 - t0, t2 - t1, t3 - t2, t4 - t3);
    }

    // ---------------------------------------------------------------- R classes

    static String packageOf(Path lib) throws IOException {
        Path m = lib.resolve("AndroidManifest.xml");
        if (!Files.exists(m)) return null;
        // The package attribute may sit on any line of the manifest start tag; null when there is
        // no manifest or no such attribute.
        Matcher pm = Pattern.compile("<manifest\\b[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(m));
        return pm.find() ? pm.group(1) : null;
    }

    /** R.txt lines: "int attr foo 0x7f010000" or "int[] styleable Foo { 0x7f010000, 0x0101000e }": key "type name". */
    static Map<String, String[]> readSymbols(Path rtxt) throws IOException {
        Map<String, String[]> m = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // At most four fields, so a styleable array keeps its spaces in one piece: "int[]
            // styleable Foo { 0x7f010000, 0x0101000e }" gives key "styleable Foo" and {"int[]", "{
            // 0x7f010000, 0x0101000e }"}; shorter lines are skipped and a repeated key keeps the
            // last line.
            String[] p = line.trim().split("\\s+", 4);
            if (p.length == 4) m.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
        }
        return m;
    }

    static int writeLibraryR(Path gen, String pkg, List<String> lines, Map<String, String[]> table) throws IOException {
        // TreeMap so nested classes come out sorted by type, e.g. anim before attr before
        // styleable.
        Map<String, StringBuilder> byType = new TreeMap<>();
        int missing = 0;
        Set<String> seen = new HashSet<>();
        for (String line : lines) {
            String[] p = line.trim().split("\\s+", 4);
            // Lines with under three fields and repeats of a type and name are skipped; the
            // library's own value and Java type are ignored in favour of the app table's, so its R
            // matches the ids in the resources apk.
            if (p.length < 3 || !seen.add(p[1] + " " + p[2])) continue;
            String[] v = table.get(p[1] + " " + p[2]);
            if (v == null) { missing++; continue; }
            // Outer braces are stripped and put back, e.g. "{ 0x1, 0x2 }" gives the initializer "{
            // 0x1, 0x2 }"; scalar values are written as they are.
            String value = v[0].equals("int[]") ? "{ " + v[1].replaceAll("^\\{|\\}$", "").trim() + " }" : v[1];
            byType.computeIfAbsent(p[1], k -> new StringBuilder())
                  .append("        public static final ").append(v[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder b = new StringBuilder("/* generated by tools/AndroidPrep.java from the library's R.txt */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            b.append("    public static final class ").append(e.getKey()).append(" {\n        private ").append(e.getKey())
             .append("() {}\n").append(e.getValue()).append("    }\n");
        b.append("}\n");
        // e.g. package com.example.lib gives gen/com/example/lib/R.java.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b.toString());
        return missing;
    }

    // ---------------------------------------------------------------- resource patches

    static void dropNewerDirs(Path res) throws IOException {
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                // Only top-level entries of the res dir are checked; "-vN" must end the name or be
                // followed by '-', so at API 29 values-v31 and values-night-v30 are deleted while
                // layout-v21 stays.
                Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
                if (Files.isDirectory(d) && m.find() && Integer.parseInt(m.group(1)) > frameworkApi) { deleteTree(d); droppedDirs++; }
            }
        }
    }

    /**
     * Whitespace after </macro> is part of the match, so removing a definition leaves no blank
     * line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);

    static void collectMacros(Path f, String dir) throws IOException {
        // Only values dirs hold definitions; the contains check skips the regex for files without
        // any.
        if (!dir.startsWith("values")) return;
        String s = Files.readString(f);
        if (!s.contains("<macro")) return;
        Matcher m = MACRO.matcher(s);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }

    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * An attr is either self-closing or has a body, such as enum or flag children, taken as a
     * whole so fixStyleable can drop or replace it.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?/>|<attr\\b[^>]*?>.*?</attr>", Pattern.DOTALL);
    /**
     * The leading whitespace is part of the match so removal leaves no double space; group 2 is
     * the bare name, and xmlns:android is not matched since ':' precedes android there.
     */
    static final Pattern ANDROID_ATTR_USE = Pattern.compile("\\s(android:([A-Za-z0-9_]+))=\"[^\"]*\"");
    /**
     * An item whose name has the android: prefix, with its leading whitespace, self-closing or
     * with a body.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);

    static void patch(Path f, String dir) throws IOException {
        String s = Files.readString(f), o = s;
        // values files get the rewrites below, including dropping style items whose android: name
        // is not in frameworkAttrs; other dirs, such as layout or drawable, get the id and
        // attribute fixes.
        boolean values = dir.startsWith("values");
        if (values) {
            s = MACRO.matcher(s).replaceAll("");
            // Both <id name="x"/> and an empty <id name="x"></id> become <item type="id"
            // name="x"/>; an id element with content is left as it is.
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Only percentages match, since '%' is required and 'p' optional: <dimen
            // name="w">50%p</dimen> becomes an item with format fraction, while 12dp or 12 stay
            // dimens.
            s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // Each removed style item is counted in droppedAttrs; a kept one is returned
            // unchanged.
            s = replace(STYLEABLE, s, m -> m.group(1) + fixStyleable(m.group(2)) + m.group(3));
            // style items that set framework attributes this framework-res does not have
            s = replace(STYLE_ITEM, s, m -> { if (frameworkAttrs.contains(m.group(1))) return m.group(0); droppedAttrs++; return ""; });
        } else {
            // "@id/x" becomes "@+id/x", so an id referenced before the view that defines it is
            // created; then each android: attribute whose name is not in frameworkAttrs is removed
            // and counted.
            s = s.replaceAll("\"@id/([A-Za-z0-9_.]+)\"", "\"@+id/$1\"");   // forward references; not @id/android:x
            // attributes in the android namespace that this framework-res does not have
            s = replace(ANDROID_ATTR_USE, s, m -> { if (frameworkAttrs.contains(m.group(2))) return m.group(0); droppedAttrs++; return ""; });
        }
        if (s.contains("@macro/"))
            s = replace(Pattern.compile("@macro/([A-Za-z0-9_.]+)"), s, m -> {
                // Replacement is a single pass: a macro body that itself contains @macro/ is
                // inserted as is, and an undefined name stops the build.
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group(0) + " in " + f);
                return v;
            });
        // The file is rewritten and counted only when some rewrite changed it.
        if (!s.equals(o)) { Files.writeString(f, s); patched++; }
        // Works on the file as just written; values files are never passed here.
        if (!values && s.contains("http://schemas.android.com/aapt")) extractInlineXml(f);
    }

    /** Inside one declare-styleable: one attr per name, no format on android: attrs, android: attrs the framework lacks
     * become app attrs named android_X (the R field keeps its name Styleable_android_X). */
    static String fixStyleable(String body) {
        // seen is per styleable, so the first attr of a name is kept and later ones removed; an
        // attr without a name attribute is kept untouched.
        Set<String> seen = new HashSet<>();
        return replace(ATTR, body, m -> {
            String a = m.group();
            Matcher nm = Pattern.compile("name=\"([^\"]+)\"").matcher(a);
            if (!nm.find()) return a;
            String name = nm.group(1);
            if (!seen.add(name)) return "";
            if (!name.startsWith("android:")) return a;
            String bare = name.substring("android:".length());
            // An unknown android:foo becomes <attr name="android_foo" .../> with its own format,
            // or all eight formats when it had none; its body is not carried over.
            if (!frameworkAttrs.contains(bare)) {
                Matcher fm = Pattern.compile("format=\"([^\"]+)\"").matcher(a);
                String format = fm.find() ? fm.group(1) : "reference|string|integer|float|boolean|color|dimension|fraction";
                return "<attr name=\"android_" + bare + "\" format=\"" + format + "\"/>";
            }
            // A known android: attr loses its format, as the framework already defines it.
            return a.replaceAll("\\s+format=\"[^\"]*\"", "");
        });
    }

    /** aapt2's inline resources: <aapt:attr name="android:X"><child/></aapt:attr> becomes a sibling file in the same
     * res dir, referenced as android:X="@type/file__inlineN" on the parent element. */
    static void extractInlineXml(Path f) throws IOException {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            Document doc = dbf.newDocumentBuilder().parse(f.toFile());
            // The type is the dir name before the first '-': a file in drawable-v24 gets
            // references like @drawable/name__inline0.
            String type = f.getParent().getFileName().toString().split("-")[0];
            String base = f.getFileName().toString().replaceFirst("\\.xml$", "");
            // Queried again after each removal and item 0 taken each time, so the loop ends when
            // none is left; an aapt:attr nested in another goes out with the copied child and
            // leaves this document with its ancestor.
            NodeList list = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
            int i = 0;
            while (list.getLength() > 0) {
                Element attr = (Element) list.item(0);
                Element child = null;
                for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c instanceof Element) { child = (Element) c; break; }
                Element parent = (Element) attr.getParentNode();
                String attrName = attr.getAttribute("name");
                // i counts every aapt:attr handled, including one with no element child, which
                // gets no file and no reference.
                String resName = base + "__inline" + (i++);
                if (child != null) {
                    Document nd = dbf.newDocumentBuilder().newDocument();
                    Element copy = (Element) nd.importNode(child, true);
                    // The copy's root declares the android namespace so the new file stands alone.
                    copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
                    nd.appendChild(copy);
                    write(nd, f.resolveSibling(resName + ".xml"));
                    String prefixless = attrName.startsWith("android:") ? attrName.substring(8) : attrName;
                    // An android: name is set in the android namespace so it serializes with that
                    // prefix; any other name is set as a plain attribute.
                    if (attrName.startsWith("android:"))
                        parent.setAttributeNS("http://schemas.android.com/apk/res/android", "android:" + prefixless, "@" + type + "/" + resName);
                    else
                        parent.setAttribute(attrName, "@" + type + "/" + resName);
                }
                // Removed whether or not it had a child element.
                parent.removeChild(attr);
                list = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
            }
            // the nested inline files may carry aapt:attr themselves
            write(doc, f);
            // Nested files get names like base__inline0__inline0, since recursion uses the inline
            // file's own name as base.
            for (int k = 0; k < i; k++) {
                Path nf = f.resolveSibling(base + "__inline" + k + ".xml");
                if (Files.readString(nf).contains("http://schemas.android.com/aapt")) extractInlineXml(nf);
            }
            // Each extraction adds to patched, also when patch already counted the file.
            patched++;
        } catch (Exception e) {
            // Any parse, transform or file error is wrapped with the file's path.
            throw new IOException("cannot extract aapt:attr from " + f, e);
        }
    }

    static void write(Document d, Path f) throws Exception {
        // Identity transform: writes the DOM as it is, declared utf-8.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(d), new StreamResult(f.toFile()));
    }

    static Set<String> readFrameworkAttrs(String aapt, String framework) throws Exception {
        Process p;
        try {
            // An IOException from start means the aapt executable could not be run.
            p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run " + aapt + ": apt-get install aapt android-framework-res", e);
        }
        Set<String> attrs = new HashSet<>();
        // Collects each NAME from dump lines containing " android:attr/NAME:".
        Pattern re = Pattern.compile(" android:attr/([A-Za-z0-9_]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = re.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        // A failed dump or under 1000 names stops the build, since a short set would make patch
        // drop android: attributes the framework has.
        if (p.waitFor() != 0 || attrs.size() < 1000) throw new IllegalStateException("cannot read attrs of " + framework);
        return attrs;
    }

    // ---------------------------------------------------------------- files

    interface XmlVisitor { void visit(Path f, String dir) throws IOException; }

    static void forEachXml(Path res, XmlVisitor v) throws IOException {
        List<Path> files;
        // Collected and sorted before visiting, so the order is stable and files a visitor
        // creates, such as inline files, are not visited in this walk.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
        // XML files directly in the res dir have no type dir and are skipped; dir is the immediate
        // parent's name, e.g. "values-night".
        for (Path f : files) if (!f.getParent().equals(res)) v.visit(f, f.getParent().getFileName().toString());
    }

    static int extractClasses(Path jar, Path out) throws IOException {
        int n = 0;
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String name = e.getName();
                // Directories, the jar manifest, signature files and module-info.class at any path
                // are not copied.
                if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                        || name.endsWith("module-info.class")) continue;
                Path t = out.resolve(name).normalize();
                // An entry whose normalized path leaves out, such as "../x", is skipped.
                if (!t.startsWith(out)) continue;
                Files.createDirectories(t.getParent());
                // A later entry with the same path replaces the earlier file; n counts .class
                // entries, so a class in two jars counts twice.
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
                if (name.endsWith(".class")) n++;
            }
        }
        return n;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Same containment rule as extractClasses.
                Path t = dir.resolve(e.getName()).normalize();
                if (!t.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                Files.createDirectories(t.getParent());
                // Files.copy reads only the current entry from the ZipInputStream.
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // Resolved as a string so it works even when from and to are on different file
                // systems; the root itself maps to to.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is empty when
            // deleted; a missing path is a no-op.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    // ---------------------------------------------------------------- small helpers

    interface Rep { String apply(Matcher m); }

    static String replace(Pattern p, String s, Rep r) {
        // Each match's text comes from r; quoteReplacement keeps '$' and '\' in it literal, which
        // macro bodies and attribute values may contain.
        Matcher m = p.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(b);
        return b.toString();
    }

    static List<Path> paths(String csv) {
        List<Path> l = new ArrayList<>();
        // Comma separated, blanks skipped, each made absolute against the current directory; an
        // empty string gives an empty list.
        for (String s : csv.split(",")) if (!s.isBlank()) l.add(Paths.get(s.trim()).toAbsolutePath());
        return l;
    }

    static <T> List<T> concat(List<T> a, List<T> b) { List<T> l = new ArrayList<>(a); l.addAll(b); return l; }

    static String req(String k) {
        String v = opt.get(k);
        // Null and blank values both count as missing.
        if (v == null || v.isBlank()) throw new IllegalArgumentException("missing " + k + "=...");
        return v;
    }
}
