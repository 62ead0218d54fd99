/*
 * Part of the fund server stand-in (see FundServer): automatic save plans.
 */
package fundserver;

public class PlanFunctions {

	static void register(FundServer server) {
	}
}
