/*
 * Manages the CAD client documents held by the simulation and exposes them to journaling and to
 * batch updates. Constructing the manager registers a part-update provider with the batch run, so
 * the batch part-update pass reaches updateDocuments. That method refreshes documents that report
 * they need an update and collects per-document error messages. Client calls look documents up by
 * name or by document id. Removal journals the request, then sends a server command carrying the
 * documents and this manager. Journaled children are written as getDocument lookups on this
 * manager.
 */
package star.starcad2;

import java.util.Collection;
import java.util.Collections;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NeoCommandHelper;
import star.base.neo.NeoJournableArgument;
import star.base.neo.NeoJournalObjectVectorArg;
import star.base.neo.NeoProperty;
import star.common.GeometryManager;
import star.common.StarBatchMdxRun;
import star.locale.annotation.StarBean;
import star.starcadbatch.common.StarCadBatchErrorCode;

@StarBean(display="CAD Client Models", hint="Models imported from a CAD Client")
public class StarCadDocumentManager extends ClientServerObjectManager<StarCadDocument>
  implements GeometryManager
{
  private static final String _thisClassNameTag = "StarCadDocumentManager";

  public StarCadDocumentManager(ClientServerObjectKey key)
  {
    super(key);
    // Each constructed manager registers its own provider, so the batch run can call back into
    // updateDocuments for this instance.
    StarBatchMdxRun.registerUpdateProvider(new StarCadPartUpdateProvider());
  }

  //---------------------------------------------------------------------------------------------------------------------
  //
  // Class and methods for update management.

  private class StarCadPartUpdateProvider implements StarBatchMdxRun.PartUpdateProvider
  {
    public boolean updateParts(Vector<String> errorMessages)
    {
      return updateDocuments(errorMessages);
    }
  }

  /**
   * Returns true when no document needed an update or every attempted update succeeded. A document
   * that fails, by its flag or by an exception, adds one "name: message" line and ends the loop,
   * so later documents are not attempted in this pass. Example: with documents A (up to date), B
   * (fails) and C, A is skipped, B adds "B: <message>", C is left untouched, and the result is
   * false.
   */
  private boolean updateDocuments(Vector<String> errorMessages)
  {
    boolean status = true;
    Vector<StarCadDocument> docs = getObjectsOf(StarCadDocument.class);
    for (StarCadDocument doc : docs) {
      // check if update is needed
      if (!doc.needsUpdate()) {
        continue;
      }

      // needs update
      try {
        doc.updateModel();
        if (!doc.isUpdateFailed()) {
          continue;
        }

        // add the error message
        errorMessages.addElement(doc.getModelName()
          + ": "
          + doc.getModelUpdateErrorCode().getMessage());
        status = false;
      } catch (Exception e) {
        System.out.println(e);
        // Something went wrong - Leaf part should have already set if failed.
        // Add a general error message.
        String message =
          doc.isUpdateFailed() ? doc.getModelUpdateErrorCode().getMessage() :
            StarCadBatchErrorCode.UNKNOWN_FAILURE.getMessage();

        errorMessages.addElement(doc.getModelName() + ": " + message);
        status = false;
      }
      break;
    }
    // The call is journaled whether or not any document was updated.
    methodToJournal("updateDocuments");
    return status;
  }

  public boolean childVisible()
  {
    return true;
  }

  public int childOrder() {
    return 1;
  }

  //---------------------------------------------------------------------------------------------------------------------
  //
  // Client methods
  //

  public StarCadDocument getDocument(String name)
  {
    return (StarCadDocument) getObject(name);
  }

  /**
   * Linear scan that returns the first document whose id equals the argument, or null when none
   * matches.
   */
  public StarCadDocument getDocumentById(String documentId)
  {
    Vector<StarCadDocument> docs = getObjectsOf(StarCadDocument.class);
    for (StarCadDocument doc : docs) {
      if (doc.getDocumentId().equals(documentId)) {
        return doc;
      }
    }
    return null;
  }

  /**
   * A Vector is passed straight through; any other collection is first copied into a new Vector,
   * because the helper is only ever called with a Vector.
   */
  private static <T extends NeoJournableArgument> void addClientServerObjectsToProperties(NeoProperty props, Collection<? extends T> objects, String propkey) {

    if (Vector.class.isInstance(objects)) {
      NeoCommandHelper.addClientServerObjectsTo(props, propkey, (Vector<? extends T>) objects);
    }
    else
      NeoCommandHelper.addClientServerObjectsTo(props, propkey, new Vector<T>(objects));
  }

  public void removeDocument(StarCadDocument document) {
    removeDocuments(Collections.singleton(document));
  }

  /**
   * Journals the request with the caller's collection before building the command, then sends
   * RemoveStarCadDocuments with the documents under the "Documents" key and this manager under its
   * class-name tag.
   */
  public void removeDocuments(Collection<? extends StarCadDocument> docVec) {
    {
      NeoJournableArgument[] argsArray = {new NeoJournalObjectVectorArg(docVec)};
      methodToJournal("removeDocuments", argsArray);
    }

    NeoProperty args = new NeoProperty();
    // Copying into a Vector means addClientServerObjectsToProperties takes its pass-through
    // branch.
    Vector<StarCadDocument> v = new Vector<>(docVec);
    addClientServerObjectsToProperties(args, v, "Documents");
    args.put(_thisClassNameTag, this);
    executeAndWait("RemoveStarCadDocuments", args);
  }

  /**
   * Journal a child document as a lookup by its string argument
   */

  @Override
  public String journalChild(ClientServerObject child) {
    // The child's string argument is placed verbatim between the parentheses after this manager's
    // journal symbol.
    String j = asJournalSymbol() + ".getDocument(" + child.getAsStringArg() + ")";
    return j;
  }

  public boolean geometryVisible() {
    return true;
  }

  public Class<? extends ClientServerObject> getManagedType() {
    return StarCadDocument.class;
  }
}
