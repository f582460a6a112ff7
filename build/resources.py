#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AAR libraries, runs Debian's aapt over the app's and
the libraries' resources, writes the R classes and Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_PACKAGE = "com.qr.scanner.reader.custom"
EXTRA_PACKAGES = ["app.ads"]
R_DIR = os.path.join(T, "generated-sources/r")
APK = os.path.join(T, "resources.ap_")


def unpack(aar, dest_classes):
    """Unzips one AAR under target/aar/<name>, its jars into dest_classes; returns (res dir, package, R.txt)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, "aar", name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                for entry in j.namelist():
                    if not entry.startswith("META-INF/") or entry.startswith("META-INF/services/") or entry.endswith(".kotlin_module"):
                        j.extract(entry, dest_classes)
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        fix_library_res(res)
    else:
        res = None
    rtxt = os.path.join(out, "R.txt")
    return res, package, rtxt if os.path.exists(rtxt) else None


def fix_library_res(res):
    """Rewrites what aapt v1 (API 29) refuses in library resources."""
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r"\1\2", new)
        new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<dimen name="([^"]+)">(\d+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
        if os.path.basename(os.path.dirname(path)).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def read_symbols(rtxt):
    symbols = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, rtxt, merged):
    """One small R per library, with the merged table's values (as the Android Gradle plugin does)."""
    classes = {}
    for (kind, name), (jtype, _) in read_symbols(rtxt).items():
        value = merged.get((kind, name), (jtype, "{ }" if jtype == "int[]" else "0"))[1]
        classes.setdefault(kind, []).append(f"    public static {jtype} {name} = {value};")
    body = "".join(f"  public static final class {k} {{\n" + "\n".join(sorted(v)) + "\n  }\n" for k, v in classes.items())
    path = os.path.join(R_DIR, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write(f"package {package};\n\npublic final class R {{\n{body}}}\n")


def main():
    classes, test_classes = os.path.join(T, "classes"), os.path.join(T, "test-classes")
    for d in (classes, test_classes):
        os.makedirs(d, exist_ok=True)
    libraries = []
    for scope in ("compile", "runtime", "provided", "test"):
        for aar in sorted(glob.glob(os.path.join(T, "aars", scope, "*.aar"))):
            libraries.append(unpack(aar, test_classes if scope == "test" else classes))
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    symbols = os.path.join(T, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-S", os.path.join(ROOT, "src/main/res")]
    for res, _, _ in libraries:
        if res:
            cmd += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", R_DIR, "-F", APK, "--output-text-symbols", symbols,
            "--extra-packages", ":".join(EXTRA_PACKAGES)]
    subprocess.run(cmd, check=True)
    merged = read_symbols(os.path.join(symbols, "R.txt"))
    for _, package, rtxt in libraries:
        if rtxt and package not in [APP_PACKAGE] + EXTRA_PACKAGES:
            write_library_r(package, rtxt, merged)
    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w", encoding="utf-8").write(
        f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={APK}\nandroid_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
