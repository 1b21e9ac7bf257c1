/*
 * Checks ReadProfiles.main on Alloy models, capturing its printed pairs from example.als via a
 * redirected System.out and expecting IllegalStateException for a model whose run is
 * unsatisfiable.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class ReadProfilesTest {
  @Test
  public void printsStrippedPairsOfExampleModel() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // Autoflush pushes each println into the buffer before it is read.
    System.setOut(new PrintStream(out, true));
    try {
      ReadProfiles.main(new String[] {"example.als"});
    } finally {
      // Restored in finally so a failing run cannot leave stdout redirected.
      System.setOut(stdout);
    }
    // Carriage returns are dropped so Windows line endings still match.
    assertEquals("priorProfile Home Work\nnextProfile Work Home\n", out.toString().replace("\r", ""));
  }

  @Test
  public void throwsWhenFirstCommandHasNoInstance() throws Exception {
    Path model = Files.createTempFile("none", ".als");
    // "some A and no A" contradicts itself, so no instance exists.
    Files.writeString(model, "sig A {}\nrun { some A and no A }\n");
    assertEquals("no valid model", assertThrows(IllegalStateException.class,
        () -> ReadProfiles.main(new String[] {model.toString()})).getMessage());
  }
}
