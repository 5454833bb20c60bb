#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that src/main/res defines to the id
that src/main/java/pro/clean/greatful/cleaner/R$<type>.java gives it. Run it after adding resources.
"""
import os, re, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, "src/main/res")
R = os.path.join(ROOT, "src/main/java/pro/clean/greatful/cleaner")

ids = {}  # (type, field) -> id
for path in glob.glob(os.path.join(R, "R$*.java")):
    kind = os.path.basename(path)[2:-5]
    # aapt1 needs attr as the package's first type (0x01); R$attr says 0x04 and R$anim 0x01, so
    # neither can keep its R$ type: aapt picks their ids
    if kind in ("styleable", "attr", "anim"):
        continue
    for name, value in re.findall(r"public static int (\w+) = (\d+);", open(path).read()):
        ids[(kind, name)] = int(value)

defined = {}  # (type, field) -> resource name as written
for path in glob.glob(os.path.join(RES, "*", "*")):
    folder = os.path.basename(os.path.dirname(path))
    kind = folder.split("-")[0]
    if kind != "values":
        name = os.path.basename(path).split(".")[0]
        defined[(kind, name)] = name
        for item in re.findall(r'@\+id/(\w+)', open(path, errors="ignore").read()):
            defined[("id", item)] = item
        continue
    if os.path.basename(path) == "public.xml":
        continue
    text = open(path).read()
    for tag, name in re.findall(r'<(string|color|dimen|style|string-array|integer-array|array|attr|bool|integer|plurals)\s[^>]*?name="([\w.]+)"', text):
        kind = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
        defined[(kind, name.replace(".", "_"))] = name
    for a, b in re.findall(r'<item\s+type="(\w+)"\s+name="(\w+)"', text):
        defined[(a, b)] = b
    for b, a in re.findall(r'<item\s+name="(\w+)"\s+type="(\w+)"', text):
        defined[(a, b)] = b

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         "<!-- Written by tools/public-xml.py: each resource the app defines keeps the id that R$*.java gives it. -->",
         "<resources>"]
for (kind, field), value in sorted(ids.items(), key=lambda kv: kv[1]):
    if (kind, field) in defined:
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, defined[(kind, field)], value))
lines.append("</resources>")
open(os.path.join(RES, "values/public.xml"), "w").write("\n".join(lines) + "\n")
print("public.xml: %d of %d ids pinned" % (len(lines) - 4, len(ids)))
