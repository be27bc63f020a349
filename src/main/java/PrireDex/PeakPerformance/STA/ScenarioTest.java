/*
 * Holds an empty constructor and an entry point that does nothing when run.
 */
package PrireDex.PeakPerformance.STA;

public class ScenarioTest {

	public ScenarioTest() {
	}

	public static void main(String[] args)
	{
	}

}
