// Stand-in for Firebase's RolloutAssignment: a rollout id and its variant id.
package rollout;

public class RolloutAssignment {
    public final String rolloutId;
    public final String variantId;

    public RolloutAssignment(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
