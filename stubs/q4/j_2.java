// Stand-in for Play Core's AppUpdateOptions; a() gives the default, an immediate update (type 1).
package q4;

public final class j_2 {
    public final int a;

    public j_2(int updateType) {
        this.a = updateType;
    }

    public static j_2 a() {
        return new j_2(1);
    }
}
