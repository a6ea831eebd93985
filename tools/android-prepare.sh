#!/usr/bin/env bash
# Android steps Maven cannot do. Run by exec-maven-plugin in generate-sources (cwd = project dir), after
# maven-dependency-plugin copied the AARs to target/android/aars/<scope>/. Needs: apt-get install aapt android-framework-res unzip
#  1. unpacks every AAR; its classes.jar and libs/*.jar go into target/classes (test-scope AARs: target/test-classes)
#  2. compiles src/main/res + the AARs' res with aapt against framework-res (API 29) into target/android/resources.apk;
#     ids are pinned to the hand-written R.java files by a generated public.xml (+ stubs for resources not written yet)
#  3. writes the libraries' R classes to target/generated-sources/aapt and Robolectric's test_config.properties
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
A=target/android GEN=target/generated-sources/aapt PIN=target/android/res-pinned
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] ||
  { echo "missing tools: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
rm -rf $A/aar $PIN $GEN && mkdir -p $A/aar $PIN/values $GEN target/classes target/test-classes

# 0. the compiled sources: src/main/java and stubs/java less the files on excluded-sources.txt, as links in target/src
rm -rf target/src && mkdir -p target/src
(cd src/main/java && find . -type f -name '*.java' -o -type f -name '*.kt') | sed 's#^\./##' | sort > $A/all-sources.txt
sed '/^#/d;/^$/d' excluded-sources.txt | sort > $A/excluded.txt
comm -23 $A/all-sources.txt $A/excluded.txt | while read -r f; do mkdir -p "target/src/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "target/src/$f"; done
[ -d stubs/java ] && (cd stubs/java && find . -type f \( -name '*.java' -o -name '*.kt' \)) | while read -r f; do
  mkdir -p "target/src/$(dirname "$f")"; ln -s "$PWD/stubs/java/$f" "target/src/$f"; done
comm -13 $A/all-sources.txt $A/excluded.txt | sed 's/^/excluded-sources.txt names a file that is not there: /' | grep . >&2 && exit 1

RD=() && declare -A RTXT && [ -d src/main/res ] && RD+=(src/main/res)
for f in $A/aars/*/*.aar; do
  d=$A/aar/$(basename "$f" .aar) && unzip -qo "$f" -d "$d"
  out=target/classes && [[ $f == $A/aars/test/* ]] && out=target/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d $out || [ $? -eq 1 ]; }; done
  [[ $f == $A/aars/test/* ]] && continue
  [ -d "$d/res" ] && RD+=("$d/res")
  [ -s "$d/R.txt" ] && RTXT[$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)]+=" $d/R.txt"
done
# aapt v1 cannot read three things newer AARs contain: <id name=.../>, a format on android: attrs, and @id/ forward references
find $A/aar -path '*/res/values*/*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
find $A/aar -path '*/res/*/*.xml' ! -path '*/res/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
# newer AARs (core 1.7+, material 1.5+) also contain what only aapt2 or API 30+ frameworks know:
#  - configuration folders for API 31+ (-v31.. -v36): API 29's aapt cannot resolve their android: symbols; dropped
find $A/aar -type d -regextype posix-extended -regex '.*/res/[a-z]+(-[a-zA-Z0-9+]+)*-v3[1-9]' -prune -exec rm -rf {} +
#  - android:lStar (API 31) in declare-styleable and in color state lists: removed (R classes alias the index, below)
find $A/aar -path '*/res/*/*.xml' -exec sed -i -E -e '/<attr name="android:lStar"[^>]*\/>/d' -e 's# android:lStar="[^"]*"##g' {} +
#  - aapt2 <macro> definitions: each @macro/x reference is replaced by the macro's text, the definitions removed
for r in $A/aar/*/res; do
  grep -qs '<macro ' "$r"/values*/*.xml || continue
  perl -e 'my %m; for my $f (glob("$ARGV[0]/values*/*.xml")) { open my $h, "<", $f; local $/; my $t = <$h>;
      $m{$1} = $2 while $t =~ /<macro name="([^"]+)">\s*([^<]*?)\s*<\/macro>/g }
    for (1..5) { for my $k (keys %m) { $m{$k} =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : $&/ge } }
    for my $f (split /\n/, `find $ARGV[0] -name "*.xml"`) { open my $h, "<", $f; local $/; my $t = <$h>; close $h; my $o = $t;
      $t =~ s/[ \t]*<macro name="[^"]+">[^<]*<\/macro>\n?//g; $t =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : $&/ge;
      if ($t ne $o) { open $h, ">", $f; print $h $t; close $h } }' "$r"
done
#  - percentage dimens (<dimen name="x">30%</dimen>): aapt v1 allows fractions only as <item type="dimen" format="fraction">
find $A/aar -path '*/res/values*/*.xml' -exec sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +

# every resource the app and the AARs define, as "type name" (R.java shows a '.' in a name as '_')
{ find "${RD[@]}" $PIN -path '*/values*' -name '*.xml' -exec grep -ohE \
    '<(attr|string|color|dimen|bool|integer|fraction|style|drawable|plurals|array|string-array|integer-array|item)( [a-z:]+="[^"]*")+' {} + |
    sed -E 's/^<item(.*) type="([a-z]+)"/<\2\1/; s/^<([a-z-]+) .*name="([^"]+)".*/\1 \2/; s/^(string|integer)-array /array /'
  find "${RD[@]}" $PIN -type f ! -path '*/values*' | sed -E 's#.*/([a-z]+)(-[^/]*)?/([^/.]+)[^/]*$#\1 \3#'
} | sort -u > $A/defined.txt
# public.xml pins every id of the hand-written R.java files. A resource defined nowhere gets a stub, in the last
# (lowest-precedence) -S. Ids are always declared in values: aapt checks public ids before it reads @+id in layouts.
awk -v pin=$PIN '
  FNR == NR { k = $1 " " $2; gsub(/[.:]/, "_", k); real[k] = $2; next }
  /class [a-z]+ *\{/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
  type != "styleable" && /int [A-Za-z0-9_]+ *= *[0-9]+;/ {
    match($0, /int [A-Za-z0-9_]+/); f = substr($0, RSTART + 4, RLENGTH - 4)
    match($0, /= *[0-9]+/); id = substr($0, RSTART + 1, RLENGTH - 1) + 0
    if ((type " " f) in seen) next; seen[type " " f] = 1
    if (type == "attr" && int(id / 65536) % 256 != 1) { print "aapt v1 needs attr ids 0x7f01xxxx: attr/" f > "/dev/stderr"; exit 1 }
    n = ((type " " f) in real) ? real[type " " f] : f
    if (type == "style" && !((type " " f) in real)) gsub(/_/, ".", n)  # a style not written yet: its dotted name (AppTheme.Landing)
    printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, id > (pin "/values/public.xml")
    v = pin "/values/stubs.xml"; x = "xmlns:android=\"http://schemas.android.com/apk/res/android\""
    if (type == "id") print "<item type=\"id\" name=\"" n "\"/>" > v
    if (type == "id" || (type " " f) in real) next
    if (type == "string") print "<string name=\"" f "\"></string>" > v
    else if (type == "color") print "<color name=\"" f "\">#00000000</color>" > v
    else if (type == "dimen") print "<dimen name=\"" f "\">0dp</dimen>" > v
    else if (type == "bool") print "<bool name=\"" f "\">false</bool>" > v
    else if (type == "integer") print "<integer name=\"" f "\">0</integer>" > v
    else if (type == "style") print "<style name=\"" n "\" parent=\"\"/>" > v
    else if (type == "attr") print "<attr name=\"" f "\" format=\"reference|string|color|dimension|boolean|integer|float\"/>" > v
    else {
      root["layout"] = "<FrameLayout " x " android:layout_width=\"match_parent\" android:layout_height=\"match_parent\"/>"
      root["anim"] = root["animator"] = "<set " x "/>"; root["menu"] = "<menu " x "/>"; root["xml"] = "<stub/>"
      root["drawable"] = root["mipmap"] = "<shape " x "/>"; root["font"] = "<font-family " x "/>"; root["raw"] = "stub"
      if (!(type in root)) { print "cannot stub " type "/" f > "/dev/stderr"; exit 1 }
      system("mkdir -p " pin "/" type); out = pin "/" type "/" f (type == "raw" ? "" : ".xml")
      print root[type] > out; close(out)
    }
  }' $A/defined.txt $(find src/main/java -name R.java)
for x in public stubs; do [ -f $PIN/values/$x.xml ] && sed -i '1i <resources>' $PIN/values/$x.xml && echo '</resources>' >> $PIN/values/$x.xml; done

# merged manifest (minimal): the app manifest plus what libraries need at run time from their own manifests:
# Firebase component registrars (ComponentDiscoveryService meta-data) and Play services' version meta-data
MF=$A/AndroidManifest.xml
{ grep -q 'com.google.android.gms.version' $A/aar/*/AndroidManifest.xml 2>/dev/null &&
    echo '<meta-data android:name="com.google.android.gms.version" android:value="@integer/google_play_services_version"/>'
  regs=$(grep -ho 'android:name="com.google.firebase.components:[^"]*"' $A/aar/*/AndroidManifest.xml 2>/dev/null | sort -u || true)
  [ -n "$regs" ] && { echo '<service android:name="com.google.firebase.components.ComponentDiscoveryService" android:exported="false">'
    for r in $regs; do echo "  <meta-data $r android:value=\"com.google.firebase.components.ComponentRegistrar\"/>"; done; echo '</service>'; }
} > $A/manifest-extra.xml || true
awk -v x=$A/manifest-extra.xml '/<\/application>/ { while ((getline l < x) > 0) print l } { print }' src/main/AndroidManifest.xml > $MF

S=() && for r in "${RD[@]}" $PIN; do S+=(-S "$r"); done  # the first -S wins
aapt package -f --auto-add-overlay -M $MF -I $FW $([ -d src/main/assets ] && echo -A src/main/assets) "${S[@]}" -F $A/resources.apk -J $A --output-text-symbols $A
# fail if an id of the hand-written R.java files did not come out as pinned
awk '
  FNR == NR { id[$2 " " $3] = $4; next }
  /class [a-z]+ *\{/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
  type != "styleable" && /int [A-Za-z0-9_]+ *= *[0-9]+;/ {
    match($0, /int [A-Za-z0-9_]+/); f = substr($0, RSTART + 4, RLENGTH - 4)
    match($0, /= *[0-9]+/); want = sprintf("0x%08x", substr($0, RSTART + 1, RLENGTH - 1) + 0)
    if (id[type " " f] != want) { print "id mismatch: " type "/" f " R.java " want " aapt " id[type " " f]; bad = 1 }
  } END { exit bad }' $A/R.txt $(find src/main/java -name R.java)
# library R classes as the Android Gradle plugin makes them: the symbols of the AAR's R.txt, with the app's final ids
for p in "${!RTXT[@]}"; do
  [ -f "src/main/java/${p//.//}/R.java" ] && continue
  mkdir -p "$GEN/${p//.//}" && cat ${RTXT[$p]} | awk -v pkg="$p" '
    FNR == NR { k = $2 " " $3; v[k] = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v[k]); next }
    !(($2 " " $3) in v) { a = $3; sub(/_android_/, "_", a)  # android:lStar was removed: use the index of app:lStar
      if ($2 == "styleable" && a != $3 && ($2 " " a) in v && !seen[$2 " " $3]++) {
        body[$2] = body[$2] "    public static final " $1 " " $3 " = " v[$2 " " a] ";\n"; aliased++ } else missing++; next }
    !seen[$2 " " $3]++ { body[$2] = body[$2] "    public static final " $1 " " $3 " = " v[$2 " " $3] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}"; if (missing) print pkg ".R: " missing " symbols of R.txt not in the app" > "/dev/stderr"
          if (aliased) print pkg ".R: " aliased " android: styleable indexes aliased to the app attr" > "/dev/stderr" }' \
    $A/R.txt - > "$GEN/${p//.//}/R.java"
done

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MF
android_resource_apk=$PWD/$A/resources.apk
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOF
