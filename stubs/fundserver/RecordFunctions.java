/*
 * Part of the fund server stand-in (see FundServer): transaction records, earnings history, yield series.
 */
package fundserver;

public class RecordFunctions {

	static void register(FundServer server) {
	}
}
