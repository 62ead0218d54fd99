/*
 * Part of the fund server stand-in (see FundServer): bank cards, plan state per card, add a card.
 */
package fundserver;

public class CardFunctions {

	static void register(FundServer server) {
	}
}
