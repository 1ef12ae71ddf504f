// Build tool: copies a jar, rewriting the relocated IntelliJ prefix in each class file's constant pool
// (org/jetbrains/kotlin/com/intellij/ -> com/intellij/), so that the kotlin-android-extensions 1.7.22 compiler
// plugin, built for the embeddable compiler, loads in kotlin-maven-plugin's unshaded compiler.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

/**
 * Copies every entry of the input jar (args[0]) to the output jar (args[1]), sending class files
 * through rewrite. rewrite changes only text constants in the constant pool and copies every other
 * byte as it is. Pool order and count stay the same, so each index elsewhere in the class still
 * points at the same entry.
 */
public class Unshade {
    static final String FROM = "org/jetbrains/kotlin/com/intellij/", TO = "com/intellij/";

    public static void main(String[] args) throws IOException {
        File out = new File(args[1]);
        out.getParentFile().mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) data = rewrite(data);
                // Only the name carries over, and all other entry metadata takes new-entry
                // defaults.
                zos.putNextEntry(new ZipEntry(e.getName()));
                zos.write(data);
                zos.closeEntry();
            }
        }
    }

    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length);
        DataOutputStream out = new DataOutputStream(bos);
        // The magic number, minor version and major version are copied unchanged.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices run from 1 to count minus 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the same two-byte length and modified UTF-8 as pool
                    // Utf8 entries.
                    String s = in.readUTF();
                    // Both the slash form and the dotted form are replaced, so
                    // "Lorg/jetbrains/kotlin/com/intellij/a/B;" becomes "Lcom/intellij/a/B;".
                    out.writeUTF(s.replace(FROM, TO).replace(FROM.replace('/', '.'), TO.replace('/', '.')));
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // These entries have four-byte bodies, holding either an int or float value or two
                // indices.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // A long or double takes two pool slots, so the next index is skipped.
                    i++;
                    break;
                default:
                    // An unknown tag ends parsing, because its length cannot be known.
                    throw new IOException("constant pool tag " + tag);
            }
        }
        out.write(in.readAllBytes());
        out.flush();
        return bos.toByteArray();
    }
}
