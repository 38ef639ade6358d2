/*
 * Abstract random-access list base; its constructor passes false to AbstractProtoList.
 */
package app.config;

import java.util.RandomAccess;

public abstract class ImmutableProtoList extends AbstractProtoList implements RandomAccessList, RandomAccess {
    protected ImmutableProtoList() {
        super(false);
    }
}
