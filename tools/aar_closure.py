#!/usr/bin/env python3
"""Dev-time helper (not run by the build): compute the full transitive dependency
list of a set of Android libraries the way Gradle would (highest requested version
wins), and say which entries are AARs and which are plain jars.

Usage: aar_closure.py [--xml] [-g:a ...] g:a:v [g:a:v ...]
  roots g:a:v: what the app uses directly; naming an artifact pins its version (a warning
               says when something in the graph asks for more);  -g:a leaves g:a out.
Prints one line per artifact: "aar g:a:v" or "jar g:a:v"; with --xml the two pom blocks
(artifactItems for the AARs, <dependency> lines for the jars).
Example: python3 tools/aar_closure.py --xml $(cat tools/roots.txt)

How: writes a throw-away pom with all current picks as direct dependencies and runs
  mvn org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree -Dverbose
(verbose tree only collects POMs; it does not need the jar files, so AAR deps that
AndroidX POMs name without <type>aar</type> do not break it). Every version requested
anywhere in the graph is read from the output; the highest per group:artifact is
picked; repeat until nothing changes. Packaging (aar/jar) is read from the POM
in ~/.m2.
"""
import os, re, subprocess, sys, tempfile

M2 = os.path.expanduser("~/.m2/repository")
LINE = re.compile(r"([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):(jar|aar|pom|bundle):([^:\s]+):(compile|runtime|provided|test|system)")


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ""))
        else:
            # pre-release qualifiers sort below releases
            out.append((0, 0, p))
    # a plain release is newer than the same number with a qualifier
    return out + [(0.5, 0, "")]


def packaging(g, a, v):
    pom = os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")
    try:
        txt = open(pom, encoding="utf-8", errors="replace").read()
    except OSError:
        return "?"
    m = re.search(r"<packaging>\s*([^<\s]+)\s*</packaging>", txt)
    return m.group(1) if m else "jar"


def tree(picks, exclude):
    deps = []
    mgmt = []
    for (g, a), v in sorted(picks.items()):
        deps.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                    f"<version>{v}</version><type>pom</type></dependency>")
        # manage every pick so that exact-version ranges ([2.6.1,2.6.1]) in newer AndroidX POMs
        # do not make Maven's collector give up with "Could not resolve version conflict"
        for t in ("jar", "aar"):
            mgmt.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                        f"<version>{v}</version><type>{t}</type></dependency>")
    pom = f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>closure</artifactId><version>1</version><packaging>pom</packaging>
<dependencyManagement><dependencies>{''.join(mgmt)}</dependencies></dependencyManagement>
<dependencies>{''.join(deps)}</dependencies></project>"""
    d = tempfile.mkdtemp()
    open(os.path.join(d, "pom.xml"), "w").write(pom)
    out = os.path.join(d, "tree.txt")
    r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"),
                        "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree",
                        "-Dverbose", f"-DoutputFile={out}"], capture_output=True, text=True)
    req = {}
    if r.returncode != 0:
        # version conflict among exact ranges: take the versions named in the message, retry
        txt = r.stdout + r.stderr
        if "Could not resolve version conflict among" not in txt:
            sys.exit(txt)
        chain = txt.split("Could not resolve version conflict among", 1)[1]
        for part in chain.split(","):
            m = list(re.finditer(r"([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):(?:jar|aar|pom):(\[?[^,\]\s]+)", part))
            if m:
                g, a, v = m[-1].groups()
                req.setdefault((g, a), set()).add(v.strip("[]()"))
        return req

    for line in open(out):
        for m in LINE.finditer(line):
            g, a, t, v, s = m.groups()
            if s in ("test", "provided", "system") or (g, a) in exclude:
                continue
            req.setdefault((g, a), set()).add(v)
            mm = re.search(r"version managed from ([^;\s)]+)", line)
            if mm:
                for vv in re.findall(r"[0-9][0-9A-Za-z.\-]*", mm.group(1)):
                    req[(g, a)].add(vv)
    return req


def main():
    xml = "--xml" in sys.argv
    if xml:
        sys.argv.remove("--xml")
    roots = {}
    exclude = set()
    for arg in sys.argv[1:]:
        if arg.startswith("-"):
            g, a = arg[1:].split(":")
            exclude.add((g, a))
            continue
        g, a, v = arg.split(":")
        roots[(g, a)] = v
    picks = dict(roots)
    warn = set()
    while True:
        req = tree(picks, exclude)
        new = dict(picks)
        for ga, vs in req.items():
            best = max(vs, key=vkey)
            if ga in roots:
                if vkey(best) > vkey(roots[ga]):
                    warn.add(f"WARNING: {ga[0]}:{ga[1]} pinned at {roots[ga]} but {best} is requested in the graph")
                continue  # a root pins its version
            if ga not in new or vkey(best) > vkey(new[ga]):
                new[ga] = best
        if new == picks:
            break
        picks = new
    for w in sorted(warn):
        print(w, file=sys.stderr)
    if xml:
        # blocks to paste into android-libs/pom.xml
        print("<!-- artifactItems of maven-dependency-plugin copy-aars -->")
        for (g, a), v in sorted(picks.items()):
            if packaging(g, a, v) == "aar":
                print(f"            <artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type></artifactItem>")
        print("<!-- <dependencies> (plain jars) -->")
        for (g, a), v in sorted(picks.items()):
            if packaging(g, a, v) != "aar":
                print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>")
        return
    for (g, a), v in sorted(picks.items()):
        p = packaging(g, a, v)
        print(f"{'aar' if p == 'aar' else 'jar'} {g}:{a}:{v}" + ("" if p in ("aar", "jar", "bundle") else f"  # packaging={p}"))


if __name__ == "__main__":
    main()
