/*
 * Solves the first command of the Alloy model named on the command line and prints, for each pair
 * in the relations priorProfile and nextProfile, the relation name followed by the two atom names
 * with their prefix character and "$index" suffix stripped.
 */
import edu.mit.csail.sdg.alloy4.A4Reporter;
import edu.mit.csail.sdg.parser.CompModule;
import edu.mit.csail.sdg.parser.CompUtil;
import edu.mit.csail.sdg.translator.A4Options;
import edu.mit.csail.sdg.translator.A4Solution;
import edu.mit.csail.sdg.translator.A4Tuple;
import edu.mit.csail.sdg.translator.A4TupleSet;
import edu.mit.csail.sdg.translator.TranslateAlloyToKodkod;

import java.nio.file.Files;
import java.nio.file.Path;

import kodkod.engine.satlab.SATFactory;

public class ReadProfiles {
  public static void main(String[] args) throws Exception {
    CompModule module = CompUtil.parseEverything_fromString(A4Reporter.NOP, Files.readString(Path.of(args[0])));
    A4Options options = new A4Options();
    options.solver = SATFactory.DEFAULT;
    // Only the first command is run, so the model file must declare at least one command.
    A4Solution solution = TranslateAlloyToKodkod.execute_command(A4Reporter.NOP, module.getAllReachableSigs(),
        module.getAllCommands().get(0), options);
    if (!solution.satisfiable()) throw new IllegalStateException("no valid model");
    for (String profileKind: new String[] {"priorProfile", "nextProfile"}) {
      // Each tuple is read as a pair, so atom(1) assumes the relation is binary.
      for (A4Tuple t: (A4TupleSet) solution.eval(CompUtil.parseOneExpression_fromString(module, profileKind))) {
        // Atom names look like "<prefix><name>$<index>"; keep the name part
        String s0 = t.atom(0).split("\\$")[0];
        String s1 = t.atom(1).split("\\$")[0];
        // For example, atom "pFoo$2" splits to "pFoo", and substring(1) then gives "Foo".
        System.out.println(profileKind + " " + s0.substring(1) + " " + s1.substring(1));
      }
    }
  }
}
