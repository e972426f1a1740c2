#!/usr/bin/env python3
"""Build step run by Maven before the compilers: unpacks the AARs, links the resources with Debian's aapt,
compiles the R classes, copies the sources that the build holds (all of src/main/java but build/left-out.txt)
to target/build-src, and writes Robolectric's test_config.properties."""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.ixnetro.signaturemakerpros.pdfeditor", "com.ixnetro.DocumentViewer"]


def unpack_aar(aar, classes_dirs):
    stem = os.path.basename(aar)[:-4]
    dest = os.path.join(T, "aar", stem)
    stamp = os.path.join(dest, ".unpacked")
    if not os.path.exists(stamp):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith("/") or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")):
                            continue
                        for classes_dir in classes_dirs:
                            z.extract(n, classes_dir)
        open(stamp, "w").close()
    return dest


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)", out))


def filter_res(src, dest, known):
    """Idempotent text filters that let Debian's aapt (API 29) link newer AARs' resources."""
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(src):
        folder = os.path.basename(root)
        for name in files:
            path = os.path.join(root, name)
            out = os.path.join(dest, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            s = open(path, encoding="utf-8").read()
            s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
            s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
            s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            if folder.startswith("layout"):
                s = s.replace('"@id/', '"@+id/')
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
            if re.search(r'-v3\d', folder):
                s = re.sub(r'@android:color/system_[A-Za-z0-9_]+', '@android:color/black', s)
                s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
                s = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                           lambda m: m.group(0) if m.group(1) in known else '', s)
            open(out, "w", encoding="utf-8").write(s)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def resources():
    res_dirs, packages, known = [], [], None
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        dest = unpack_aar(aar, [os.path.join(T, "classes"), os.path.join(T, "aar-classes")])
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            fres = os.path.join(T, "aar-res", os.path.basename(dest))
            if not os.path.exists(fres):
                known = known or framework_attrs()
                filter_res(res, fres, known)
            res_dirs.append(fres)
        rtxt = os.path.join(dest, "R.txt")
        man = os.path.join(dest, "AndroidManifest.xml")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.exists(man):
            pkg = manifest_package(man)
            if pkg and pkg not in packages:
                packages.append(pkg)
    for aar in sorted(glob.glob(os.path.join(T, "test-aars", "*.aar"))):
        unpack_aar(aar, [os.path.join(T, "test-classes")])
    gen = os.path.join(T, "generated-sources", "aapt")
    apk = os.path.join(T, "app-resources.ap_")
    inputs = [os.path.join(BASE, "src/main/AndroidManifest.xml")] + sorted(
        p for d in ("src/main/res", "src/main/assets") for p in glob.glob(os.path.join(BASE, d, "**"), recursive=True)
        if os.path.isfile(p))
    digest = hashlib.sha1()
    for p in inputs:
        digest.update(p.encode())
        digest.update(open(p, "rb").read())
    digest.update(" ".join(res_dirs + packages + sorted(glob.glob(os.path.join(T, "aar", "*", "assets")))).encode())
    stampf = os.path.join(T, "aapt.sha1")
    if os.path.exists(stampf) and open(stampf).read() == digest.hexdigest() and os.path.exists(apk):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(BASE, "src/main/assets"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "-A", os.path.join(BASE, "src/main/assets"), "-I", FRAMEWORK, "-J", gen, "-F", apk,
           "--extra-packages", ":".join(packages + APP_PACKAGES), "-S", os.path.join(BASE, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    for d in sorted(glob.glob(os.path.join(T, "aar", "*", "assets"))):
        cmd += ["-A", d]  # the libraries' assets (pdfbox-android reads its fonts and tables from them)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    rfiles = glob.glob(os.path.join(gen, "**", "*.java"), recursive=True)
    rout = os.path.join(T, "r-classes")
    shutil.rmtree(rout, ignore_errors=True)
    os.makedirs(rout)
    subprocess.run(["javac", "-nowarn", "--release", "17", "-encoding", "UTF-8", "-d", rout] + rfiles, check=True)
    shutil.copytree(rout, os.path.join(T, "classes"), dirs_exist_ok=True)
    # R's fields are constants that javac inlines: after a relink every class is compiled again.
    shutil.rmtree(os.path.join(T, "maven-status"), ignore_errors=True)
    open(stampf, "w").write(digest.hexdigest())


def sources():
    src = os.path.join(BASE, "src/main/java")
    dest = os.path.join(T, "build-src")
    left_out = set()
    for line in open(os.path.join(BASE, "build/left-out.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            left_out.add(line)
    wanted = set()
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel not in left_out:
                wanted.add(rel)
    for root, _, files in os.walk(dest):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), dest)
            if rel not in wanted:
                os.remove(os.path.join(root, name))
    for rel in wanted:
        a, b = os.path.join(src, rel), os.path.join(dest, rel)
        if not os.path.exists(b) or open(a, "rb").read() != open(b, "rb").read():
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copyfile(a, b)
    os.makedirs(dest, exist_ok=True)


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={BASE}/src/main/AndroidManifest.xml\n")
        f.write(f"android_resource_apk={T}/app-resources.ap_\n")
        f.write("android_custom_package=com.ixnetro.signaturemakerpros\n")


resources()
sources()
test_config()
