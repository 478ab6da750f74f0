// Stand-in of the Bukkit API for running Infected without a Minecraft server; not Bukkit's own code.
// Slots 0 to 35 hold the items, 36 to 39 the armour.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private ItemStack[] slots = new ItemStack[40];

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < 36; i++) {
				if (slots[i] == null) {
					slots[i] = item;
					break;
				}
			}
		}
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void setContents(ItemStack[] items) {
		slots = Arrays.copyOf(items, 40);
	}

	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) {
			slots[36 + i] = items == null ? null : items[i];
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				sb.append(sb.length() == 0 ? "" : ", ").append(i).append(": ").append(slots[i]);
			}
		}
		return sb.length() == 0 ? "empty" : sb.toString();
	}
}
