// Stand-in for STAR-CCM+: an argument that can be written into the macro journal.
package star.base.neo;

public interface NeoJournableArgument {

    String getJournalArgument();
}
