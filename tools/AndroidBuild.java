/*
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources.
 *
 * Maven cannot put an AAR on a classpath, so this program:
 *  1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
 *     target/test-classes);
 *  2. copies each AAR's res/ with the rewrites Debian's aapt (v1) needs, builds a small stub of
 *     the framework resources newer than framework-res.apk (API 29) at their real ids, and runs
 *     aapt once over the app's and the AARs' resources;
 *  3. writes R classes from aapt's R.txt (the app and module packages get every symbol, each AAR
 *     package its own symbols) and BuildConfig, and compiles them into target/classes;
 *  4. writes Robolectric's test_config.properties.
 *
 * Usage: java tools/AndroidBuild.java <basedir> <app package> <api env> <env> <module packages...>
 */

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every method is static and works on the paths held in base, target and classes, so main must set
 * them before anything else runs, the Aar constructor included.
 */
public class AndroidBuild {
    /**
     * Passed to each aapt package run with -I, and dumped in frameworkStub to learn which
     * framework resources it already defines.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Used to find inline aapt:attr elements and to declare that namespace on the files they are
     * moved to.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Set once at the start of main: base is the absolute project dir, target is base/target, and
     * classes is target/classes, where unpacked AAR classes and the compiled R and BuildConfig
     * classes go.
     */
    static Path base, target, classes;

    /**
     * Takes at least four arguments: args[2] and args[3] become BuildConfig.API_ENV and ENV, and
     * those from index 4 on are module packages. The app package is put first so that writeR
     * creates its directory before writeBuildConfig writes into it.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        String appPackage = args[1];
        target = base.resolve("target");
        classes = target.resolve("classes");
        List<String> modulePackages = new ArrayList<>(Arrays.asList(args).subList(4, args.length));
        modulePackages.add(0, appPackage);

        // Both files must already exist under target. An AAR counts as test-only when it is on the
        // test list but not on the runtime one.
        List<Path> runtime = classpath("classpath-runtime.txt");
        List<Path> test = classpath("classpath-test.txt");
        // The first test entry whose file name starts with android-all supplies android.R for the
        // framework stub; orElseThrow stops the build when there is none.
        Path androidAll = test.stream().filter(p -> p.getFileName().toString().startsWith("android-all")).findFirst().orElseThrow();

        List<Aar> aars = new ArrayList<>();
        // Only the test classpath is scanned, so an AAR that appears on the runtime list alone is
        // never unpacked.
        for (Path p : test) {
            if (!p.toString().endsWith(".aar")) continue;
            // runtime.contains compares Path objects, so both lists must spell the same AAR the
            // same way for it to count as a runtime AAR.
            Aar aar = new Aar(p, !runtime.contains(p));
            aars.add(aar);
            aar.unpackClasses(aar.testOnly ? target.resolve("test-classes") : classes);
        }

        Path resOut = target.resolve("aapt");
        // Built before the aapt command because the command names the stub with -I; that makes the
        // newer framework resources resolvable at their real ids.
        Path stubApk = frameworkStub(androidAll, resOut.resolve("framework-stub"));
        // The app's res is the first -S, so for a name defined in several -S dirs aapt keeps the
        // app's value over an AAR's. --auto-add-overlay lets the later dirs add new resources
        // instead of failing.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-I", stubApk.toString(), "-S", base.resolve("src/main/res").toString()));
        Map<String, String> macros = new HashMap<>();
        // All macros are gathered before any rewrite because one AAR may use a macro defined in
        // another; for a name defined twice, the AAR read last wins.
        for (Aar aar : aars) aar.collectMacros(macros);
        for (Aar aar : aars) {
            // Each AAR's resources go to target/aapt/res/<aar name>. A null result, meaning no
            // resources or a classes-only AAR, adds no -S.
            Path res = aar.rewriteRes(resOut.resolve("res").resolve(aar.name), macros);
            if (res != null) { cmd.add("-S"); cmd.add(res.toString()); }
        }
        Path symbols = resOut.resolve("symbols");
        Path apk = target.resolve("resources.ap_");
        Files.createDirectories(symbols);
        // --custom-package puts the generated R under the app package, -J needs its directory to
        // exist, which is why it is created next, R.txt lands in symbols, and -F writes the
        // resource apk that Robolectric is pointed at below.
        cmd.addAll(List.of("--custom-package", appPackage, "-J", resOut.resolve("java").toString(),
                "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
        Files.createDirectories(resOut.resolve("java"));
        run(cmd);

        // Keyed by type and name. For example "int string app_name 0x7f0b0001" is stored under
        // "string app_name". The LinkedHashMap keeps aapt's order, and a repeated key keeps the
        // later line.
        Map<String, String> finalSymbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            finalSymbols.put(f[1] + " " + f[2], line);
        }
        Path src = target.resolve("generated-r");
        // The folder is wiped first so that R files of packages no longer listed are not compiled
        // again.
        deleteTree(src);
        // Each module package gets the same R, holding every symbol.
        for (String pkg : modulePackages) writeR(src, pkg, finalSymbols.values());
        for (Aar aar : aars) {
            // Skipped: AARs with no package, those whose package already got the full R above, and
            // those that ship no R.txt.
            if (aar.pkg == null || modulePackages.contains(aar.pkg) || !Files.exists(aar.dir.resolve("R.txt"))) continue;
            List<String> own = new ArrayList<>();
            for (String line : Files.readAllLines(aar.dir.resolve("R.txt"))) {
                if (line.isBlank()) continue;
                String[] f = line.split(" ", 4);
                // The value comes from the final R.txt, because aapt has renumbered every
                // resource; the numbers in the AAR's own R.txt are only used for the lookup key.
                String known = finalSymbols.get(f[1] + " " + f[2]);
                // an AAR's R.txt also lists symbols of its own dependencies at other versions
                if (known != null) own.add(known);
            }
            // The AAR's R holds only its own names, but with the final ids, so code compiled
            // against it finds the resources in resources.ap_.
            writeR(src, aar.pkg, own);
        }
        writeBuildConfig(src, appPackage, args[2], args[3]);
        // Compiles every generated R.java and BuildConfig.java into target/classes.
        compile(src, runtime);

        // Robolectric reads this file from com/android/tools on the test classpath to find the
        // manifest, the resource apk and the package of R.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n" + "android_custom_package=" + appPackage + "\n");
    }

    /**
     * The file holds one line of paths joined by the platform path separator. Empty pieces are
     * dropped, so an empty file gives an empty list.
     */
    static List<Path> classpath(String file) throws IOException {
        String text = Files.readString(target.resolve(file)).trim();
        return Arrays.stream(text.split(File.pathSeparator)).filter(s -> !s.isEmpty()).map(Paths::get).collect(Collectors.toList());
    }

    /** One AAR, unpacked once under target/aars. */
    static class Aar {
        final Path file, dir;
        /**
         * pkg is null when the AAR has no manifest or the manifest has no package attribute.
         */
        final String name, pkg;
        final boolean testOnly;
        /** The support library is there for arouter's bytecode only; its resources clash with androidx. */
        final boolean classesOnly;

        /**
         * The whole AAR is unzipped only when dir/.done is missing. The marker is written after
         * the unzip, so an unzip cut short is redone on the next run. The package is read with a
         * regex from the first package="..." in the manifest.
         */
        Aar(Path file, boolean testOnly) throws IOException {
            this.file = file;
            this.testOnly = testOnly;
            this.classesOnly = file.toString().contains("/com/android/support/");
            this.name = file.getFileName().toString().replaceAll("\\.aar$", "");
            this.dir = target.resolve("aars").resolve(name);
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(file, dir, e -> true);
                Files.writeString(dir.resolve(".done"), "");
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.exists(manifest) ? Files.readString(manifest) : "");
            pkg = m.find() ? m.group(1) : null;
        }

        /**
         * A stamp file at META-INF/aar/<name> in the output dir marks the AAR as done; it is
         * written last, so a copy cut short is redone on the next run.
         */
        void unpackClasses(Path to) throws IOException {
            Path stamp = to.resolve("META-INF/aar/" + name);
            if (Files.exists(stamp)) return;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                unzip(jar, to, e -> {
                    String n = e.getName();
                    if (n.endsWith("module-info.class")) return false;
                    return !n.startsWith("META-INF/") || n.endsWith(".kotlin_module") || n.startsWith("META-INF/services/");
                });
            }
            Files.createDirectories(stamp.getParent());
            Files.writeString(stamp, file.toString());
        }

        /**
         * Reads the raw text of every file under a res dir whose name starts with values, such as
         * values or values-v21. Values are trimmed, and a name seen again overwrites the earlier
         * value.
         */
        void collectMacros(Map<String, String> macros) throws IOException {
            for (Path p : files("values")) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }

        /**
         * Keeps regular files whose first path part below res starts with dirPrefix; the empty
         * prefix keeps every file. An AAR without res gives an empty list.
         */
        List<Path> files(String dirPrefix) throws IOException {
            Path res = dir.resolve("res");
            if (!Files.isDirectory(res)) return List.of();
            try (Stream<Path> s = Files.walk(res)) {
                return s.filter(Files::isRegularFile)
                        .filter(p -> res.relativize(p).getName(0).toString().startsWith(dirPrefix))
                        .collect(Collectors.toList());
            }
        }

        /** Copies res/ to out with the rewrites aapt v1 needs; null when the AAR has no resources. */
        Path rewriteRes(Path out, Map<String, String> macros) throws Exception {
            // A classes-only AAR is treated as having no resources.
            List<Path> all = classesOnly ? List.of() : files("");
            if (all.isEmpty()) return null;
            // A marker next to out lets later runs reuse the rewritten copy without reading the
            // AAR again.
            Path done = out.resolveSibling(name + ".done");
            if (Files.exists(done)) return out;
            // Clears what a run cut short left behind; the marker is only written after every file
            // is done.
            deleteTree(out);
            Path res = dir.resolve("res");
            for (Path p : all) {
                Path rel = res.relativize(p);
                Path dest = out.resolve(rel.toString());
                Files.createDirectories(dest.getParent());
                // Non-XML files such as images are copied byte for byte.
                if (!p.toString().endsWith(".xml")) {
                    Files.copy(p, dest);
                    continue;
                }
                String text = Files.readString(p);
                boolean values = rel.getName(0).toString().startsWith("values");
                // Every XML file gets @macro/ references replaced, not only values files.
                text = replaceMacroRefs(text, macros);
                if (values) {
                    // Drops the macro definitions themselves, whose values were already
                    // substituted above.
                    text = MACRO.matcher(text).replaceAll("");
                    // For example <id name="a"/> becomes <item type="id" name="a"/>.
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Only dimens whose value ends in % change. For example <dimen
                    // name="w">50%</dimen> becomes an item of type dimen with format fraction and
                    // the same 50% value.
                    text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    text = dropFrameworkAttrFormats(text);
                } else {
                    // In layouts and other non-values XML, @id/x becomes @+id/x, so aapt creates
                    // the id when no values file declares it.
                    text = text.replaceAll("\"@id/", "\"@+id/");
                }
                // Files with inline attributes are written by extractInlineAttrs itself, after the
                // inline parts are moved out.
                if (text.contains("aapt:attr")) {
                    extractInlineAttrs(text, dest);
                } else {
                    Files.writeString(dest, text);
                }
            }
            Files.writeString(done, "");
            return out;
        }
    }

    /**
     * The value may not contain '<', so a macro whose body holds markup is neither collected nor
     * removed.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    static String replaceMacroRefs(String text, Map<String, String> macros) {
        if (!text.contains("@macro/")) return text;
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * (?s) lets a block span lines, and the lazy .*? stops each match at its own closing tag.
     * Inside each block, format is stripped only from attr tags whose name starts with android:.
     * For example <attr name="android:textColor" format="color"/> becomes <attr
     * name="android:textColor"/>; app attrs and text outside styleables stay unchanged.
     */
    static String dropFrameworkAttrFormats(String text) {
        Matcher m = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Matcher a = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, Matcher.quoteReplacement(a.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            a.appendTail(block);
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Moves each inline {@code <aapt:attr>} into a sibling resource file and references it. */
    static void extractInlineAttrs(String text, Path dest) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        String stem = dest.getFileName().toString().replace(".xml", "");
        int[] counter = {0};
        while (true) {
            NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
            if (list.getLength() == 0) break;
            Element attr = (Element) list.item(list.getLength() - 1);
            Element content = null;
            for (Node n = attr.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) { content = (Element) n; break; }
            }
            // The element moved out is the first element child of aapt:attr. Its tag picks the
            // resource type; any tag not listed counts as a drawable.
            String type = switch (content.getLocalName()) {
                case "objectAnimator", "animator", "set", "propertyValuesHolder" -> "animator";
                case "pathInterpolator", "linearInterpolator" -> "interpolator";
                default -> "drawable";
            };
            String childName = stem + "_inline_" + (counter[0]++);
            Document child = f.newDocumentBuilder().newDocument();
            Element copy = (Element) child.importNode(content, true);
            // The copy declares both namespaces itself, because they were declared on the original
            // root, which the copy no longer sits under.
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", AAPT_NS);
            child.appendChild(copy);
            // The leading lowercase letters of the source folder name are swapped for the type,
            // keeping any qualifiers. For example drawable-v21 gives animator-v21, and layout
            // gives interpolator.
            Path childDir = dest.getParent().getParent().resolve(dest.getParent().getFileName().toString().replaceFirst("^[a-z]+", type));
            Files.createDirectories(childDir);
            // nested inline attributes of the extracted element are handled when that file is read
            writeXml(child, childDir.resolve(childName + ".xml"), true);
            Element parent = (Element) attr.getParentNode();
            String attrName = attr.getAttribute("name");
            parent.removeChild(attr);
            String local = attrName.substring(attrName.indexOf(':') + 1);
            // The name attribute of aapt:attr becomes an attribute of the parent, such as
            // android:src or app:srcCompat, pointing at the new file. An android: name is set in
            // the android namespace; any other name is set as written.
            if (attrName.startsWith("android:")) parent.setAttributeNS(ANDROID_NS, "android:" + local, "@" + type + "/" + childName);
            else parent.setAttribute(attrName, "@" + type + "/" + childName);
        }
        // Written after every inline attribute is gone, over the copy's own file.
        writeXml(doc, dest, false);
    }

    /**
     * Serialises as UTF-8. With recheck, a text that still holds aapt:attr goes back through
     * extractInlineAttrs, which writes the file itself.
     */
    static void writeXml(Document doc, Path dest, boolean recheck) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        String text = w.toString();
        if (recheck && text.contains("aapt:attr")) extractInlineAttrs(text, dest);
        else Files.writeString(dest, text);
    }

    /**
     * A resource package "android" (id 0x01) holding the framework resources of android-all that
     * framework-res.apk (API 29) lacks, at their real ids, so that aapt can link newer AARs.
     */
    static Path frameworkStub(Path androidAll, Path dir) throws Exception {
        // A stub.apk left from an earlier run is reused as is.
        Path apk = dir.resolve("stub.apk");
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        Process dump = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Each "spec resource 0x... android:type/name:" line of the dump adds "type/name" to
        // known.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/(\\S+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) known.add(m.group(1) + "/" + m.group(2));
            }
        }
        // Called after all the output has been read, so aapt cannot block on a full pipe.
        dump.waitFor();
        StringBuilder pub = new StringBuilder(), defs = new StringBuilder();
        // The null parent makes android.R come from android-all alone, not from classes the build
        // tool itself can see.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "string", "style", "id", "integer", "bool", "drawable")) {
                Class<?> c = Class.forName("android.R$" + type, false, loader);
                // staged resources of newer releases sit in other type codes: keep the usual one
                Map<Integer, Integer> codes = new HashMap<>();
                // id >> 16 keeps the package and type bytes; for example 0x01010001 gives 0x0101.
                // If most fields of a type share one such code and a few use another, only those
                // with the shared code are stubbed.
                for (java.lang.reflect.Field field : c.getFields()) codes.merge(field.getInt(null) >> 16, 1, Integer::sum);
                int code = Collections.max(codes.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (java.lang.reflect.Field field : c.getFields()) {
                    if (field.getType() != int.class || field.getInt(null) >> 16 != code) continue;
                    String name = field.getName();
                    // Resources that framework-res.apk already defines are skipped, so the two -I
                    // packages never define the same name.
                    if (known.contains(type + "/" + name)) continue;
                    // Style fields use _ where resource names use a dot, so Theme_Material is
                    // written as Theme.Material.
                    String resName = type.equals("style") ? name.replace('_', '.') : name;
                    // Pins each resource to its android-all id, printed as eight hex digits; for
                    // example 16842753 is written as 0x01010001.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, resName, field.getInt(null)));
                    // Each resource gets a fixed filler value. attr accepts all the listed
                    // formats, so an AAR may use it with any of those value kinds.
                    defs.append(switch (type) {
                        case "attr" -> "<attr name=\"" + resName + "\" format=\"reference|color|boolean|integer|float|dimension|fraction|string\"/>\n";
                        case "color" -> "<color name=\"" + resName + "\">#ff000000</color>\n";
                        case "dimen" -> "<dimen name=\"" + resName + "\">0dp</dimen>\n";
                        case "string" -> "<string name=\"" + resName + "\"></string>\n";
                        case "style" -> "<style name=\"" + resName + "\" parent=\"\"/>\n";
                        case "integer" -> "<integer name=\"" + resName + "\">0</integer>\n";
                        case "bool" -> "<bool name=\"" + resName + "\">false</bool>\n";
                        case "drawable" -> "<drawable name=\"" + resName + "\">#00000000</drawable>\n";
                        default -> "<item type=\"id\" name=\"" + resName + "\"/>\n";
                    });
                }
            }
        }
        Path values = dir.resolve("res/values");
        Files.createDirectories(values);
        Files.writeString(values.resolve("public.xml"), "<resources>\n" + pub + "</resources>\n");
        Files.writeString(values.resolve("values.xml"), "<resources>\n" + defs + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // aapt's -x builds the stub with package id 0x01, the framework's, not the app's 0x7f,
        // which matches the ids pinned in public.xml.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /**
     * Lines are grouped by type into nested classes. TreeMap sorts the classes by name, and fields
     * keep their input order. For example "int attr color 0x7f010000" becomes "public static final
     * int color = 0x7f010000;" in class attr. An int[] line keeps its brace list with the inner
     * edge spaces dropped.
     */
    static void writeR(Path src, String pkg, Collection<String> lines) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            StringBuilder sb = types.computeIfAbsent(f[1], k -> new StringBuilder());
            if (f[0].equals("int[]")) {
                sb.append("    public static final int[] ").append(f[2]).append(" = ")
                        .append(f[3].replace("{ ", "{").replace(" }", "}")).append(";\n");
            } else {
                sb.append("    public static final int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
            }
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, body) -> out.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
        out.append("}\n");
        Path file = src.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out);
    }

    /**
     * DEBUG is always true here. No directory is created, so writeR must already have written the
     * app package's R.
     */
    static void writeBuildConfig(Path src, String pkg, String apiEnv, String env) throws IOException {
        Path file = src.resolve(pkg.replace('.', '/')).resolve("BuildConfig.java");
        Files.writeString(file, "package " + pkg + ";\n\npublic final class BuildConfig {\n"
                + "  public static final boolean DEBUG = true;\n"
                + "  public static final String APPLICATION_ID = \"" + pkg + "\";\n"
                + "  public static final String API_ENV = \"" + apiEnv + "\";\n"
                + "  public static final String ENV = \"" + env + "\";\n}\n");
    }

    /**
     * Builds the list of every .java under src, then compiles them with --release 17 into
     * target/classes. The null streams send javac's messages to the console, and a nonzero result
     * stops the build.
     */
    static void compile(Path src, List<Path> classpath) throws IOException {
        List<String> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(p -> p.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        List<String> args = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", classes.toString()));
        args.addAll(files);
        if (javac.run(null, null, null, args.toArray(new String[0])) != 0) throw new IllegalStateException("R classes did not compile");
    }

    /**
     * Directory entries are skipped, since files create their own parents. An entry whose
     * normalised path falls outside to, such as ../x, is skipped. Existing files are overwritten.
     */
    static void unzip(Path zip, Path to, java.util.function.Predicate<ZipEntry> keep) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                if (e.isDirectory() || !keep.test(e)) continue;
                Path dest = to.resolve(e.getName()).normalize();
                if (!dest.startsWith(to)) continue;
                Files.createDirectories(dest.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Runs cmd, showing its output only when it fails (aapt warns about every library). */
    static void run(List<String> cmd) throws IOException, InterruptedException {
        // Merges stderr into stdout and reads everything before waitFor, so the process cannot
        // stall on a full pipe. The error names only the first two words of the command, for
        // example "failed: aapt package".
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
    }

    /**
     * Does nothing if the path is missing. Sorting in reverse puts every child before its parent,
     * so each directory is empty by the time it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
