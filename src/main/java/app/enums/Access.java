/*
 * Describes an access level with a rank, an active flag and a visible flag. VALUES holds five
 * levels, where each level's index equals its rank.
 */
package app.enums;

public final class Access {
	public final static Access DENIED = new Access(0, true, false);
	public final static Access LOCKED = new Access(2, false, false);
	public final static Access TRIAL = new Access(3, true, false);
	public final static Access GRANTED = new Access(4, true, false);

	/**
	 * The rank-1 entry has no named constant; it is the only visible level, and LOCKED is the only
	 * inactive one.
	 */
	public final static Access[] VALUES = new Access[] {
			DENIED,
			new Access(1, true, true),
			LOCKED,
			TRIAL,
			GRANTED
	};	
	
	// アクセス権限
	public final int rank;
	
	public final boolean active;

	public final boolean visible;
		
	public Access(int rank, boolean active, boolean visible) {
		this.rank = rank;
		this.active = active;
		this.visible = visible;
	}
}
