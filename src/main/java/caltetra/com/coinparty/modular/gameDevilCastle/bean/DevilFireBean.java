/*
 * One choice in the devil castle's shell grids: how many shells (bullet) it adds and what it
 * costs in coins (amount).
 */
package caltetra.com.coinparty.modular.gameDevilCastle.bean;

public class DevilFireBean {
    public int bullet;
    public int amount;
}
