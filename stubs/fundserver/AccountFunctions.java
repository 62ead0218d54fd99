/*
 * Part of the fund server stand-in (see FundServer): card check, password check, SMS, open an account, set and change the passwords.
 */
package fundserver;

public class AccountFunctions {

	static void register(FundServer server) {
	}
}
