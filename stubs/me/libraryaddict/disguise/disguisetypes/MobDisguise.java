// Stand-in of LibsDisguises for running Infected without a Minecraft server; not its own code.
package me.libraryaddict.disguise.disguisetypes;

public class MobDisguise {
	private final DisguiseType type;
	private boolean viewSelfDisguise = true, hideArmorFromSelf;

	public MobDisguise(DisguiseType type) {
		this.type = type;
	}

	public void setViewSelfDisguise(boolean viewSelfDisguise) {
		this.viewSelfDisguise = viewSelfDisguise;
	}

	public void setHideArmorFromSelf(boolean hideArmor) {
		hideArmorFromSelf = hideArmor;
	}

	@Override
	public String toString() {
		return type.toString();
	}
}
