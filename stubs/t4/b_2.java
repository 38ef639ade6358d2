// Stand-in for Play Core's ReviewInfo, the result of a review-flow request.
package t4;

public abstract class b_2 {
}
