/*
 * Keeps one kit per player in a static map keyed by player name and applies it with giveKit. A
 * caller first stores a kit with setPlayerKit, then calls giveKit, which reads the kit back and
 * resets the inventory. None also strips potion effects, Human adds an iron sword, and Infected
 * disguises the player as a zombie for everyone.
 */
package me.DalroNo.Infected.Kits;

import java.util.ArrayList;
import java.util.HashMap;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public enum Kits {

    None(null, null, null, "None"),
    Human(null, null, null, "Human"),
    Infected(null, null, null, "Infected");

    public ArrayList<ItemStack> items = new ArrayList<ItemStack>();
    public ArrayList<ItemStack> armor = new ArrayList<ItemStack>();
    public ArrayList<PotionEffect> effects = new ArrayList<PotionEffect>();
    public String name;

    /**
     * Only items, armor and name are assigned here; the effects list keeps its field initializer.
     */
    Kits(ArrayList<ItemStack> items, ArrayList<ItemStack> armor, ArrayList<PotionEffect> effects, String name) {
        this.items = items;
        this.armor = armor;
        this.name = name;

    }

    public ArrayList<ItemStack> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemStack> items) {
        this.items = items;
    }

    public ArrayList<ItemStack> getArmor() {
        return armor;
    }

    public void setArmor(ArrayList<ItemStack> armor) {
        this.armor = armor;
    }

    /**
     * Keyed by player name rather than by the Player object, so a later lookup with the same name
     * finds the same entry.
     */
    public static HashMap<String, Kits> playerKit = new HashMap<String, Kits>();

    public static void removePlayerKit(Player p) {
        playerKit.remove(p.getName());
    }

    /**
     * Both branches end with the same put, which replaces any earlier kit stored under that name.
     */
    public static void setPlayerKit(Player p, Kits kit) {
        if(playerKit.containsKey(p.getName())) {
            removePlayerKit(p);
            playerKit.put(p.getName(), kit);
        }else {
            playerKit.put(p.getName(), kit);
        }
    }

    /**
     * Returns null for a player who never had a kit set.
     */
    public static Kits getPlayerKit(Player p) {
        return playerKit.get(p.getName());
    }


    /**
     * When no kit is stored, getPlayerKit returns null, no branch matches, and the inventory is
     * left as it is.
     */
    public static void giveKit(Player p) {

        if(getPlayerKit(p) == None) {
            p.getInventory().clear();

            for(PotionEffect effect : p.getActivePotionEffects()) {
                p.removePotionEffect(effect.getType());
            }
        }

        if(getPlayerKit(p) == Human) {
            ItemStack sword = new ItemStack(Material.IRON_SWORD);
            p.getInventory().clear();

            p.getInventory().addItem(sword);
        }else if(getPlayerKit(p) == Infected) {

            p.getInventory().clear();

            MobDisguise mobDisguise = new MobDisguise(DisguiseType.ZOMBIE);
            // The player does not see the zombie on themselves, while hiding armor from the
            // player's own view stays off.
            mobDisguise.setViewSelfDisguise(false);
            mobDisguise.setHideArmorFromSelf(false);
            // The disguise is shown to every online player, not only to players in the same arena.
            DisguiseAPI.disguiseToAll(p, mobDisguise);


        }
    }


}
