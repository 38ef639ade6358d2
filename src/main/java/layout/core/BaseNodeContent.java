/*
 * Abstract draw scope that also acts as a ScaleProvider; it adds no members.
 */
package layout.core;

import drawing.BaseDrawScope;

import units.ScaleProvider;

public abstract class BaseNodeContent extends BaseDrawScope implements ScaleProvider {
}
