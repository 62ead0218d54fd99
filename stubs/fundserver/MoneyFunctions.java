/*
 * Part of the fund server stand-in (see FundServer): deposit, withdraw, trading account, work days, dynamic password.
 */
package fundserver;

public class MoneyFunctions {

	static void register(FundServer server) {
	}
}
