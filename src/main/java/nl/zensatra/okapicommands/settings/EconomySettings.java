/*
 * Holds one player's balance as a mutable double, with a sufficiency check and plain add and
 * subtract. hasEnough and Subtract are separate calls, so a caller checks before it deducts.
 */
package nl.zensatra.okapicommands.settings;

/**
 * A player's money, kept as Cash in the player's config.yml.
 */
public class EconomySettings {

	private double money;

	public EconomySettings(final double money) {
		this.money = money;
	}

	public double getMoney() {
		return money;
	}

	public boolean hasEnough(double amount) {
		// The check is inclusive: with 70 held, hasEnough(70) is true and hasEnough(70.01) is
		// false.
		return money >= amount;
	}

	public void Add(double amount) {
		money += amount;
	}

	public void Subtract(double amount) {
		money -= amount;
	}
}
