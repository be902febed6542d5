#!/usr/bin/env python3
"""Flatten the AndroidX (AAR) dependency graph into explicit Maven dependencies.

Why: Gradle-published AndroidX/KMP POMs (e.g. navigation-compose-android, hilt-android) declare
their AAR dependencies WITHOUT <type>aar</type>, so plain Maven asks for a .jar that does not
exist, and they use Gradle's "highest version wins" semantics. This script does Gradle-style
resolution once (highest requested version of each group:artifact, following only the selected
version's POM), reads each POM's real <packaging>, and rewrites the block between
<!-- BEGIN flat-android-deps --> and <!-- END flat-android-deps --> in pom.xml with one
<dependency> per artifact (type aar or jar) that excludes all transitives. Artifacts outside
androidx.* that are plain jars (kotlinx, guava, javax.inject, ...) are emitted without exclusions,
so Maven resolves their (well-formed) transitive graphs itself.

Inputs: android-deps.txt (lines "compile g:a:v" or "test g:a:v"; '#' comments).
POMs are fetched with Maven itself (maven-dependency-plugin get/list), into -Dmaven.repo.local
given by $FLATTEN_REPO (default: ~/.m2/repository).
Run: python3 scripts/flatten-android-deps.py   (from the project root)
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.environ.get("FLATTEN_REPO", os.path.expanduser("~/.m2/repository"))
MANAGED_GROUPS = ("org.jetbrains.kotlin", "org.jetbrains.kotlinx")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
SKIP = {
    "org.jetbrains.kotlin:kotlin-stdlib-common", "org.jetbrains.kotlin:kotlin-test-common",
    "org.jetbrains.kotlin:kotlin-test-annotations-common", "org.jetbrains.kotlin:kotlin-stdlib-jdk7",
    "org.jetbrains.kotlin:kotlin-stdlib-jdk8",
}

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            q = p.lower()
            rank = 0 if q.startswith(("alpha", "a")) else 0.5 if q.startswith(("beta", "b")) else \
                0.7 if q.startswith("rc") else 1
            out.append((1, rank, q))
    return out + [(1.5, 0, "")]  # release sorts after qualifiers

def clean_version(v):
    v = v.strip()
    m = re.fullmatch(r"\[([^,\]]+)\]", v)
    if m:
        return m.group(1)
    m = re.fullmatch(r"[\[(]([^,]*),([^\])]*)[\])]", v)
    if m:  # a range: take its lower bound (Gradle would take the highest available)
        return m.group(1) or m.group(2)
    return v

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch_poms(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>x</groupId><artifactId>flatten</artifactId><version>1</version>'
                    f"<dependencies>{deps}</dependencies></project>")
        r = subprocess.run(["mvn", "-q", "-B", f"-Dmaven.repo.local={REPO}",
                            "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"],
                           cwd=d, capture_output=True, text=True)
        if r.returncode != 0:
            # fall back to one at a time, to name the missing one
            for g, a, v in gavs:
                subprocess.run(["mvn", "-q", "-B", f"-Dmaven.repo.local={REPO}",
                                "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get",
                                f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                               capture_output=True, text=True)

def text(el, tag):
    x = el.find(f"m:{tag}", NS)
    return x.text.strip() if x is not None and x.text else None

def parse(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        sys.exit(f"POM not served: {g}:{a}:{v}")
    root = ET.parse(p).getroot()
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    pe = root.find("m:properties", NS)
    if pe is not None:
        for c in pe:
            props[c.tag.split("}")[1]] = (c.text or "").strip()
    def interp(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    packaging = text(root, "packaging") or "jar"
    managed = {}
    dm = root.find("m:dependencyManagement/m:dependencies", NS)
    if dm is not None:
        for d in dm.findall("m:dependency", NS):
            if text(d, "version"):
                managed[f"{interp(text(d, 'groupId'))}:{interp(text(d, 'artifactId'))}"] = interp(text(d, "version"))
    deps = []
    ds = root.find("m:dependencies", NS)
    if ds is not None:
        for d in ds.findall("m:dependency", NS):
            scope = text(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or text(d, "optional") == "true":
                continue
            dg, da, dv = interp(text(d, "groupId")), interp(text(d, "artifactId")), interp(text(d, "version"))
            dv = dv or managed.get(f"{dg}:{da}")
            if not dv or "${" in dv:
                sys.exit(f"unresolved version for {dg}:{da} in {g}:{a}:{v}")
            deps.append((dg, da, clean_version(dv)))
    # Gradle writes its dependency *constraints* (AndroidX version alignment) into
    # <dependencyManagement>; they raise the version of an artifact that is in the graph anyway.
    constraints = [(k.split(":")[0], k.split(":")[1], clean_version(v)) for k, v in managed.items()]
    return packaging, deps, constraints

def main():
    roots = []
    with open(os.path.join(ROOT, "android-deps.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                scope, gav = line.split()
                g, a, v = gav.split(":")
                roots.append((scope, g, a, v))
    selected = {}   # ga -> version
    scope_of = {}   # ga -> "compile" | "test"
    info = {}       # (g,a,v) -> (packaging, deps)
    for scope, g, a, v in roots:
        ga = f"{g}:{a}"
        selected[ga] = v  # a root's version is what the project asks for
        if scope == "compile" or ga not in scope_of:
            scope_of[ga] = scope
    pinned = {f"{g}:{a}" for _, g, a, _ in roots}
    warned = set()
    while True:
        todo = [(ga.split(":")[0], ga.split(":")[1], v) for ga, v in selected.items()
                if (ga.split(":")[0], ga.split(":")[1], v) not in info and traverse(ga)]
        if not todo:
            break
        fetch_poms(todo)
        for g, a, v in todo:
            info[(g, a, v)] = parse(g, a, v)
        # recompute reachability from roots over the selected versions
        changed = True
        while changed:
            changed = False
            for ga, v in list(selected.items()):
                g, a = ga.split(":")
                if (g, a, v) not in info:
                    continue
                for dg, da, dv in info[(g, a, v)][2]:
                    cga = f"{dg}:{da}"
                    if cga in selected and cga not in pinned and vkey(dv) > vkey(selected[cga]):
                        selected[cga] = dv
                        changed = True
                for dg, da, dv in info[(g, a, v)][1]:
                    dga = f"{dg}:{da}"
                    if dga in SKIP:
                        continue
                    if dga in pinned and vkey(dv) > vkey(selected[dga]) and (dga, dv) not in warned:
                        warned.add((dga, dv))
                        print(f"warning: {ga}:{v} asks for {dga}:{dv}, above the pinned root {selected[dga]}")
                    if dga not in selected or (dga not in pinned and vkey(dv) > vkey(selected[dga])):
                        if selected.get(dga) != dv:
                            selected[dga] = dv if dga not in selected else max(selected[dga], dv, key=vkey)
                            changed = True
                    sc = "compile" if scope_of.get(ga) == "compile" else "test"
                    if scope_of.get(dga) != "compile" and scope_of.get(dga) != sc:
                        scope_of[dga] = sc
                        changed = True
    # keep only what is reachable from the roots through selected versions
    reach, stack = set(), [f"{g}:{a}" for _, g, a, _ in roots]
    while stack:
        ga = stack.pop()
        if ga in reach:
            continue
        reach.add(ga)
        g, a = ga.split(":")
        if (g, a, selected[ga]) in info:
            stack += [f"{dg}:{da}" for dg, da, _ in info[(g, a, selected[ga])][1] if f"{dg}:{da}" not in SKIP]
    # what pom.xml already declares outside the generated block, and what its imported BOMs manage
    pom_text = open(os.path.join(ROOT, "pom.xml")).read()
    outside = re.sub(r"<!-- BEGIN flat-android-deps.*?<!-- END flat-android-deps -->", "", pom_text, flags=re.S)
    proot = ET.fromstring(outside)
    props = {c.tag.split("}")[1]: (c.text or "").strip() for c in proot.find("m:properties", NS)}
    sub = lambda x: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), x or "")
    declared = {f"{text(d, 'groupId')}:{text(d, 'artifactId')}" for d in proot.findall("m:dependencies/m:dependency", NS)}
    bom_managed = set()
    boms = [(sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version")))
            for d in proot.findall("m:dependencyManagement/m:dependencies/m:dependency", NS) if text(d, "scope") == "import"]
    fetch_poms(boms)
    for g, a, v in boms:
        broot = ET.parse(pom_path(g, a, v)).getroot()
        bom_managed |= {f"{text(d, 'groupId')}:{text(d, 'artifactId')}" for d in broot.findall("m:dependencyManagement/m:dependencies/m:dependency", NS)}
    bom_managed |= {f"{text(d, 'groupId')}:{text(d, 'artifactId')}" for d in proot.findall("m:dependencyManagement/m:dependencies/m:dependency", NS)}
    out = []
    for ga in sorted(reach, key=lambda x: (scope_of[x] != "compile", x)):
        g, a = ga.split(":")
        v = selected[ga]
        if ga in declared:
            continue
        if traverse(ga):
            packaging, deps, _ = info[(g, a, v)]
            stub = packaging == "aar" and any(dg == g and da == a + "-android" for dg, da, _ in deps)
            if stub or packaging == "pom":
                continue
            typ = "aar" if packaging == "aar" else "jar"
            excl = ("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                    "</exclusion></exclusions>")
        else:
            typ, excl = "jar", ""
        sc = "" if scope_of[ga] == "compile" else "<scope>test</scope>"
        t = "" if typ == "jar" else "<type>aar</type>"
        # Kotlin and kotlinx versions come from the BOMs in dependencyManagement, not from here
        ver = "" if (not traverse(ga) and ga in bom_managed) else f"<version>{v}</version>"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                   f"{ver}{t}{sc}{excl}</dependency>")
    pom = os.path.join(ROOT, "pom.xml")
    s = open(pom).read()
    s = re.sub(r"(<!-- BEGIN flat-android-deps[^>]*-->\n).*?(\s*<!-- END flat-android-deps -->)",
               lambda m: m.group(1) + "\n".join(out) + m.group(2), s, flags=re.S)
    open(pom, "w").write(s)
    print(f"{len(out)} dependencies written ({sum('<type>aar' in o for o in out)} AARs)")

def traverse(ga):
    """Follow (and flatten) AndroidX, Dagger/Hilt Android and other AAR-publishing groups;
    leave ordinary jar libraries to Maven's own transitive resolution."""
    g = ga.split(":")[0]
    return g.startswith(("androidx.", "com.google.android.", "com.google.mlkit", "com.google.firebase", "com.google.accompanist", "io.coil-kt")) or g == "com.google.dagger"

if __name__ == "__main__":
    main()
