/*
 * Part of the fund server stand-in (see FundServer): set the gesture and log in with it.
 */
package fundserver;

public class GestureFunctions {

	static void register(FundServer server) {
	}
}
