/*
 * Part of the fund server stand-in (see FundServer): the main screen's tabs: total assets, wallet balance and yields, products.
 */
package fundserver;

public class MainFunctions {

	static void register(FundServer server) {
	}
}
