/*
 * Pairs a work spec id and its generation with an int system id as an immutable triple. The
 * constructor rejects a null workSpecId through NullChecks.requireParam, so equals and hashCode
 * can read it without a null guard. Equality needs all three fields to match, and the hash draws
 * on the same three fields, so equal instances hash alike.
 */
package app.model2;

import support.NullChecks;

import strings.StringHelpers;

public final class SystemIdInfo {

    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        NullChecks.requireParam("workSpecId", workSpecId);
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo other = (SystemIdInfo) obj;
        if (!NullChecks.areEqual(workSpecId, other.workSpecId)) {
            return false;
        }
        if (generation != other.generation) {
            return false;
        }
        return systemId == other.systemId;
    }

    public final int hashCode() {
        // Adds the systemId hash to HashUtil.combine over generation and 31 times the id's hash;
        // only fields that equals compares feed in, which keeps the hash consistent with equality.
        return Integer.hashCode(systemId) + HashUtil.combine(generation, workSpecId.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemIdInfo(workSpecId=");
        sb.append(workSpecId).append(", generation=").append(generation).append(", systemId=");
        return StringHelpers.appendAndClose(sb, systemId, ')');
    }
}
