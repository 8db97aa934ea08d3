#!/usr/bin/env bash
# Links src/main/res with the libraries' resources by Debian's aapt into the resource apk that
# Robolectric loads, writes the libraries' R classes, puts the AARs' classes on the class paths and
# makes the stand-in server's key and trust stores. Run by Maven at generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# One folder per AAR; aapt v1 can't read some of their values as they come.
rm -rf $T/aar $T/aar-ids $T/generated-sources/aapt
mkdir -p $T/aar $T/aar-ids/values $T/generated-sources/aapt $T/classes $T/test-classes
packages=()
res=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    unzip -q -o "$aar" -d "$dir"
    # Robolectric's own AAR (androidx.test monitor) reaches the tests as its jar (pom.xml).
    if [ -f "$dir/classes.jar" ] && [ "$name" != monitor ]; then
        unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'; done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
            's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
             s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
             s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# aapt v1 can't resolve an @id used before its @+id: declare every library id in values.
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' $T/aar/*/res 2>/dev/null | sed 's/@+id\///' | sort -u |
        sed 's/.*/    <item type="id" name="&"\/>/'
    echo '</resources>'
} > $T/aar-ids/values/ids.xml

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I "$FRAMEWORK" \
    -S src/main/res "${res[@]}" -S $T/aar-ids \
    -J $T/generated-sources/aapt \
    --extra-packages "$extra" \
    -F $T/resources.ap_
# The checked-in R.java stays the app's R class.
rm -f $T/generated-sources/aapt/com/caldatro/kazitakmaakshhabisyria/R.java

# Robolectric finds the manifest and the linked resources through this file.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.caldatro.kazitakmaakshhabisyria
PROPS

# The stand-in server's key pair for every host name in stubs/hosts, and a trust store with its
# certificate for the test JVM.
S=$T/standin
if [ ! -f $S/truststore.p12 ]; then
    mkdir -p $S
    san=$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' stubs/hosts)
    keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=stand-in server" -ext "san=$san" \
        -keystore $S/keystore.p12 -storetype PKCS12 -storepass standin -keypass standin -noprompt
    keytool -exportcert -alias standin -keystore $S/keystore.p12 -storepass standin -file $S/standin.crt
    keytool -importcert -alias standin -file $S/standin.crt \
        -keystore $S/truststore.p12 -storetype PKCS12 -storepass standin -noprompt
fi
