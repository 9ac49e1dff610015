import com.welvorix.ifc4toolbox.ifcmodel.IfcModel;
import com.welvorix.step.core.ClassInterface;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads an IFC4 STEP file, prints the project's name and how many instances of each entity
 * type it holds, and writes the model out again as .ifc and as .ifczip.
 * Run from the project folder: mvn -B -q compile && java -cp target/classes examples/ReadWriteExample.java examples/sample.ifc
 */
public class ReadWriteExample {

	public static void main(String[] args) throws Exception {
		File in = new File(args.length > 0 ? args[0] : "examples/sample.ifc");
		IfcModel model = new IfcModel();
		model.readStepFile(in);

		System.out.println("Project: " + model.getIfcProject().getName().getDecodedValue());
		Map<String, Integer> counts = new TreeMap<String, Integer>();
		for (ClassInterface object : model.getObjects()) {
			counts.merge(object.getClassName(), 1, Integer::sum);
		}
		counts.forEach((type, count) -> System.out.println(type + ": " + count));

		File out = new File("target", in.getName().replaceFirst("\\.ifc$", "") + "-out");
		out.getParentFile().mkdirs();
		model.writeStepFile(new File(out.getPath() + ".ifc"));
		model.writeZipFile(new File(out.getPath() + ".ifczip"));
		System.out.println("Written: " + out.getPath() + ".ifc and " + out.getPath() + ".ifczip");
	}
}
