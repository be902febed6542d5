/*
 * Combines a list of folder entities with a list of child counts to produce LocalFolder domain
 * objects. invoke makes a new mapper holding the two lists and the given continuation, then runs
 * its invokeSuspend directly. invokeSuspend builds two maps keyed by folder id, looks up both
 * counts for each folder, and uses 0 when an id is absent.
 */
package unnamed;

import com.seltezo.control.data.db.LocalDocumentFolderEntity;
import com.seltezo.control.domain.LocalFolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LocalFolderMapper extends SuspendLambda implements ComposableRenderer {

    public final LocalDocumentRepositoryImpl folderDao;

    public LocalFolderMapper(LocalDocumentRepositoryImpl repo, Continuation continuation) {
        super(3, continuation);
        folderDao = repo;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        List list = (List) obj;
        List list1 = (List) obj1;
        Continuation continuation = (Continuation) obj2;
        // A fresh instance per call keeps each pair of lists apart from other invocations of the
        // same mapper.
        LocalFolderMapper mapper = new LocalFolderMapper(folderDao, continuation);
        mapper.folderEntities = list;
        mapper.childCounts = list1;

        return mapper.invokeSuspend(Unit.INSTANCE);
    }


    /**
     * Set by invoke before invokeSuspend runs; they stay null on an instance made only through the
     * constructor.
     */
    public List folderEntities;
    public List childCounts;

    @Override
    public final Object invokeSuspend(Object obj) {
        Iterable iterable;
        List list;
        iterable = folderEntities;
        list = childCounts;
        // If the resume value is a failure, it is rethrown before any mapping starts.
        ResultKt.throwOnFailure(obj);
        Map map;
        Map map1;
        // The first map is built from the child-count list and the second from the entities
        // themselves; both are read with boxed Long folder ids.
        map = MapBuilders.build(new ChildCountLookup(0, list));
        map1 = MapBuilders.build(new ProxyHolder(iterable));

        ArrayList arraylist = new ArrayList(CollectionUtils.sizeOr(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            LocalDocumentFolderEntity localdocumentfolderentity = (LocalDocumentFolderEntity) iterator.next();
            long l = localdocumentfolderentity.id;
            Integer integer = (Integer) map.get(new Long(l));
            int i = 0;
            int j;
            if (integer != null)
                j = integer.intValue();
            else
                j = 0;
            l = localdocumentfolderentity.id;
            Integer j1 = (Integer) map1.get(new Long(l));
            if (j1 != null)
                i = j1.intValue();
            // Example: folder id 7 with 7→3 in the first map and no entry in the second becomes a
            // LocalFolder with counts 3 and 0.
            arraylist.add(new LocalFolder(localdocumentfolderentity.id, localdocumentfolderentity.orgId, localdocumentfolderentity.parentId, localdocumentfolderentity.name, j, i, localdocumentfolderentity.createdAt));
        }
        return arraylist;
    }
}
