/*
 * Part of the fund server stand-in (see FundServer): settings, personal info, phone change, version, log out, risk assessment.
 */
package fundserver;

public class SettingFunctions {

	static void register(FundServer server) {
	}
}
