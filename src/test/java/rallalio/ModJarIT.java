/*
 * Checks the packaged jar, the first .jar in target: it must hold the mod's classes and, besides
 * rallalio/ and META-INF/ entries, only ModTheSpire.json, so no stub class ships.
 */
package rallalio;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;

import org.junit.Test;

public class ModJarIT {
    @Test
    public void jarHoldsTheModAndItsDescriptorOnly() throws Exception {
        List<String> names = new ArrayList<>();
        try (JarFile jar = new JarFile(new File("target").listFiles((dir, name) -> name.endsWith(".jar"))[0])) {
            Collections.list(jar.entries()).forEach(e -> names.add(e.getName()));
        }
        // Checks that nested classes, named with $, were packaged too.
        assertTrue(names.contains("rallalio/BossLayoutState$KeepBossHitboxAligned.class"));
        names.removeIf(n -> n.startsWith("rallalio/") || n.startsWith("META-INF/"));
        assertEquals("[ModTheSpire.json]", names.toString());
    }
}
