/*
 * Compares resource ids across R classes on the test classpath. It walks the directory that holds
 * the app's compiled R class and collects each top-level R$type class outside the app's own
 * package. For each one whose type also exists in the app's R, it checks that every static int
 * field found in both has the same value. Types and fields the app's R lacks are skipped, so the
 * two closing asserts guard against a run that found or compared nothing.
 */
package mobi.ralvoto.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The ids that aapt gives the app's resources are the ids of the R$ tables of the first commit. */
public class RTableTest {

    @Test
    public void generatedIdsMatchTheRTables() throws Exception {
        // The classpath directory holding the app's R; every R$ class under it is collected.
        File root = new File(R.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> tables = new ArrayList<>();
        collect(root, "", tables);
        assertTrue("no R$ tables found", tables.size() > 100);
        int compared = 0;
        for (String table : tables) {
            // The resource type is the text after the last '$', so "a.b.R$id" gives "id".
            String type = table.substring(table.lastIndexOf('$') + 1);
            Class<?> generated;
            try {
                generated = Class.forName("mobi.ralvoto.notifications.R$" + type);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field field : Class.forName(table).getFields()) {
                // Only static int ids are compared; int[] fields such as styleable arrays are
                // skipped.
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Field mine;
                try {
                    mine = generated.getField(field.getName());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                // The message names the library table and field that differ.
                assertEquals(table + "." + field.getName(), field.getInt(null), mine.getInt(null));
                compared++;
            }
        }
        assertTrue("no resource of the R$ tables is written", compared > 0);
    }

    /**
     * Recurses through the directory tree, building the dotted package name from the folder names.
     */
    private static void collect(File dir, String pkg, List<String> out) {
        File[] files = dir.listFiles();
        // listFiles returns null for a non-directory or an I/O error, which ends that branch.
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName();
            // Only top-level R$type classes are taken: nested names such as R$styleable$x are left
            // out, as is the app's own package, which would only be compared with itself.
            if (f.isDirectory()) {
                collect(f, pkg + name + ".", out);
            } else if (name.startsWith("R$") && name.endsWith(".class") && !name.substring(2).contains("$")
                    && !pkg.equals("mobi.ralvoto.notifications.")) {
                // Drops ".class" (six characters), so "a.b.R$id.class" becomes "a.b.R$id".
                out.add(pkg + name.substring(0, name.length() - 6));
            }
        }
    }
}
