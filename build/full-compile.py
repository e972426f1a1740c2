#!/usr/bin/env python3
"""Compiles every source file, the left-out ones included, and prints each file's errors and the totals.

    python3 build/full-compile.py            # report: errors per file, per top folder, total
    python3 build/full-compile.py -v         # also print every error message
    python3 build/full-compile.py FILTER...  # print only the files whose path contains one of the FILTERs
    python3 build/full-compile.py --fixpoint # write build/left-out.txt: every file that does not compile
                                             # together with the others that do, and the noted ones
                                             # ("path  # library copy"), which stay out for good

Kotlin is compiled first (kotlinc reads the Java sources); javac then sees the Kotlin classes only when kotlinc
passed. Output goes to target/full/, never to target/classes."""
import collections, os, re, shutil, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
SRC = os.path.join(BASE, "src/main/java")
STUBS = os.path.join(BASE, "stubs")


def run(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def setup():
    r = run(["mvn", "-q", "-B", "generate-sources"], cwd=BASE)
    if r.returncode != 0:
        sys.exit(r.stdout + r.stderr)
    kcp = os.path.join(T, "kotlinc-classpath.txt")
    if not os.path.exists(kcp):
        r = run(["mvn", "-q", "-B", "-f", os.path.join(BASE, "build/kotlinc-pom.xml"), "dependency:build-classpath",
                 "-Dmdep.outputFile=" + kcp], cwd=BASE)
        if r.returncode != 0:
            sys.exit(r.stdout + r.stderr)
    cp = open(os.path.join(T, "classpath.txt")).read().strip()
    cp = ":".join([os.path.join(T, "r-classes"), os.path.join(T, "aar-classes"), cp])
    return cp, open(kcp).read().strip()


def files_under(root, exts):
    out = []
    for r, _, fs in os.walk(root):
        out += [os.path.join(r, f) for f in fs if f.endswith(exts)]
    return sorted(out)


def compile_all(roots, cp, kcp, out):
    """Returns {path: [messages]} for the sources under roots."""
    errors = collections.defaultdict(list)
    shutil.rmtree(out, ignore_errors=True)
    kout, jout = os.path.join(out, "kotlin"), os.path.join(out, "java")
    os.makedirs(kout)
    os.makedirs(jout)
    kt = [f for r in roots for f in files_under(r, (".kt",))]
    java = [f for r in roots for f in files_under(r, (".java",))]
    kotlin_ok = True
    rounds = 0
    while kt:
        # kotlinc stops at errors with no output: the failing Kotlin files are dropped and the rest compiled again
        # (a few rounds), so that javac sees the Kotlin classes that do compile. Only the first round's errors count.
        args = os.path.join(out, "kotlinc.args")
        with open(args, "w") as f:
            f.write("\n".join(["-d", kout, "-cp", cp, "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-nowarn", "-Xnullability-annotations=@android.annotation:ignore",
                               "-Xjava-source-roots=" + ",".join(roots)] + kt))
        r = run(["java", "-Xmx3g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + args], cwd=BASE)
        if r.returncode == 0:
            break
        failing = set()
        for m in re.finditer(r"^(?:e: )?(?:file://)?(\S+\.kt):(\d+):(\d+):? (?:error: )?(.*)$", r.stdout + r.stderr, re.M):
            path = os.path.join(BASE, m.group(1))
            failing.add(path)
            if rounds == 0:
                errors[path].append(f"{m.group(2)}: {m.group(4)}")
        if rounds == 0:
            kotlin_ok = False
            if not failing:
                errors["<kotlinc>"].append((r.stdout + r.stderr)[-3000:])
        rounds += 1
        kt = [f for f in kt if f not in failing]
        if not failing or rounds > 12:
            break
    if java:
        args = os.path.join(out, "javac.args")
        with open(args, "w") as f:
            f.write("\n".join(["-d", jout, "-cp", cp + ":" + kout, "-sourcepath", ":".join(roots), "--release", "17",
                               "-encoding", "UTF-8", "-nowarn", "-Xmaxerrs", "1000000", "-proc:none", "-XDshould-stop.ifError=FLOW",
                               "-implicit:none"] + java))
        r = run(["javac", "-J-Xmx3g", "@" + args])
        for m in re.finditer(r"^(/[^:\n]+\.java):(\d+): error: (.*)$", r.stdout + r.stderr, re.M):
            errors[m.group(1)].append(f"{m.group(2)}: {m.group(3)}")
    return errors, kotlin_ok


def rel(p):
    for root in (SRC, BASE):
        if p.startswith(root + "/"):
            return os.path.relpath(p, root)
    return p


def report(errors, kotlin_ok, filters, verbose):
    total = sum(len(v) for v in errors.values())
    shown = {k: v for k, v in errors.items() if not filters or any(f in rel(k) for f in filters)}
    for path in sorted(shown):
        print(f"{len(shown[path]):5d}  {rel(path)}")
        if verbose:
            for msg in shown[path]:
                print("         " + msg)
    by_top = collections.Counter()
    for path, v in errors.items():
        by_top[rel(path).split("/")[0]] += len(v)
    print("\nerrors by top folder: " + ", ".join(f"{k} {v}" for k, v in by_top.most_common()))
    kfiles = sum(1 for p in errors if p.endswith(".kt"))
    print(f"kotlinc: {'passed' if kotlin_ok else f'failed ({kfiles} Kotlin files with errors; javac saw only the Kotlin classes that compiled without them)'}")
    print(f"TOTAL: {total} errors in {len(errors)} files")


def fixpoint(cp, kcp):
    """Grows nothing: starts from all files and drops the failing ones until the rest compiles."""
    work = os.path.join(T, "fixpoint-src")
    shutil.rmtree(work, ignore_errors=True)
    shutil.copytree(SRC, work)
    # Lines with a note ("path  # library copy") stay out for good, even where the file compiles: renamed copies of a
    # served library's internals and holder cases that no call site builds (README, "Files left out of the build").
    kept = {}
    for line in open(os.path.join(BASE, "build/left-out.txt"), encoding="utf-8"):
        if "#" in line:
            kept[line.split("#", 1)[0].strip()] = line.rstrip("\n")
    for k in kept:
        if os.path.exists(os.path.join(work, k)):
            os.remove(os.path.join(work, k))
    left = set(kept)
    while True:
        errors, ok = compile_all([work, STUBS], cp, kcp, os.path.join(T, "full"))
        bad = {os.path.relpath(p, work) for p in errors if p.startswith(work + "/")}
        if any(not p.startswith(work + "/") for p in errors):
            sys.exit("errors outside src/main/java: " + ", ".join(p for p in errors if not p.startswith(work + "/")))
        print(f"{len(bad)} files fail", flush=True)
        if not bad:
            break
        for b in bad:
            os.remove(os.path.join(work, b))
        left |= bad
    with open(os.path.join(BASE, "build/left-out.txt"), "w") as f:
        for p in sorted(left):
            f.write(kept.get(p, p) + "\n")
    print(f"{len(left)} files left out")


def main():
    args = sys.argv[1:]
    cp, kcp = setup()
    if "--fixpoint" in args:
        fixpoint(cp, kcp)
        return
    verbose = "-v" in args
    filters = [a for a in args if not a.startswith("-")]
    errors, ok = compile_all([SRC, STUBS], cp, kcp, os.path.join(T, "full"))
    report(errors, ok, filters, verbose)


main()
