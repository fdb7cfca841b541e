/*
 * Describes a ranked tier with an exclusive flag. VALUES holds twelve entries in rank order from 0
 * to 10, and rank 10 appears twice (first non-exclusive, then exclusive). From index 11 on, an
 * entry's index no longer equals its rank.
 */
package app.enums;

public final class Tier {
	public final static Tier UNSET = new Tier(0, false);
	public final static Tier BASIC = new Tier(2, false);
	public final static Tier STANDARD = new Tier(4, false);
	public final static Tier PREMIUM = new Tier(6, false);
	public final static Tier ENTERPRISE = new Tier(8, false);
	public final static Tier ULTIMATE = new Tier(9, true);
	
	public final static Tier[] VALUES = new Tier[] {
			UNSET,
			new Tier(1, true),
			BASIC,
			new Tier(3, true),
			STANDARD,
			new Tier(5, true),
			PREMIUM,
			new Tier(7, true),
			ENTERPRISE,
			ULTIMATE,
			new Tier(10, false),
			new Tier(10, true)
	};
	
	// Tier レベル
	public final int rank;
	
	// true: 同じレベルを包含しない(ULTIMATE を除く)
	public final boolean exclusive;

	public Tier(int rank, boolean exclusive) {
		this.rank = rank;
		this.exclusive = exclusive;
	}

	// 自身よりレベルが高いもの、または排他的でない場合(ULTIMATE は常に)同レベルのものを包含する
	public final boolean covers(Tier other) {
		return (this.rank < other.rank) || (!this.exclusive || (ULTIMATE == this)) && (this.rank == other.rank);
	}
}
