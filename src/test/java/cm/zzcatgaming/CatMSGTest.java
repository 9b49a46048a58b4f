/*
 * Drives the plugin end to end through the stub server. run feeds each blank-line-separated chunk
 * of input to a fresh Bukkit.main, with Op as operator. A blank line therefore acts as a restart
 * that forgets online players and builds a new plugin instance, but leaves files on disk. It then
 * checks that the captured output contains each expected text.
 */
package cm.zzcatgaming;

import static org.junit.Assert.assertTrue;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class CatMSGTest {
    // Sin data.yml previo; una línea vacía reinicia
    void run(String input, String... expected) throws Exception {
        new File("plugins/CatMSG/data.yml").delete();
        var out = System.out;
        var buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        // Example: in blockHoldsAfterRestart, /block runs in the first chunk and Ana's /msg runs
        // in the second, against a new plugin instance.
        for (String lines : input.split("\n\n")) {
            System.setIn(new ByteArrayInputStream(lines.getBytes()));
            Bukkit.main(new String[] {"Op"});
        }
        System.setOut(out);
        for (String line : expected) assertTrue(buf + line, buf.toString().contains(line));
    }

    @Test public void msgAndReply() throws Exception {
        run("Bob /reply x\nAna /msg Bob hola\nBob /reply hey", "No tienes a", "Ana -> tú: hola", "Bob -> tú: hey");
    }

    @Test public void blockHoldsAfterRestart() throws Exception {
        run("Ana\nBob /block Ana\n\nBob\nAna /msg Bob a\nBob /reply x\nBob /unblock Ana\nAna /msg Bob b", "Te ha bloqueado", "No tienes a", "Ana -> tú: b");
    }

    @Test public void toggle() throws Exception { run("Bob /msgtoggle\nAna /msg Bob a\nBob /reply x", "Tiene los mensajes", "No tienes a"); }

    @Test public void reloadNeedsPermission() throws Exception {
        run("Ana /catmsg reload\nOp /catmsg reload", "Sin permiso", "Recargado");
    }

    @Test public void tabListsPlayers() throws Exception { run("Bob\nBea\nAna /msg b\t", "Ana <- Bob Bea\n"); }
}
