/*
 * Rendering call wrapper. When invoked with a composer, it calls OrganizationStatistics with the
 * captured organization, statistics, five action callbacks and enabled flag, then returns Unit.
 */
package unnamed;

import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.Statistics;

public final class ObservedStateCollector implements Function2 {
    public final Organization organization;
    public final Statistics statistics;
    public final ActionCallback first;
    public final ActionCallback second;
    public final ActionCallback third;
    public final ActionCallback fourth;
    public final ActionCallback fifth;
    public final boolean enabled;

    public ObservedStateCollector(Organization organization,
                           Statistics statistics,
                           ActionCallback first,
                           ActionCallback second,
                           ActionCallback third,
                           ActionCallback fourth,
                           ActionCallback fifth,
                           boolean enabled,
                           int flags) {
        this.organization = organization;
        this.statistics = statistics;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a ComposerScope, or the cast throws ClassCastException.
        ComposerScope composer = (ComposerScope) p1;
        // The changed flags are worked out from 1 on each invocation.
        int changed = ComposeUtils.changedFlags(1);
        // Arguments are passed in the order they were captured, with the composer and changed
        // flags last.
        CounterpartyScreensKt.OrganizationStatistics(this.organization, this.statistics, this.first, this.second, this.third, this.fourth, this.fifth, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
