/*
 * Mutable holder for a single public int rank set at construction.
 */
package app.data;

//排名
public class Rank {

    public int rank;

    public Rank(int rank) {
        this.rank = rank;
    }
}
