/*
 * Works out which organizations a base data record applies to. The inputs are its create org, its
 * id, its entity type, a control strategy code and the set of organizations that have demand.
 * Depending on the strategy, the result is the create org, all demand orgs, or demand orgs
 * filtered by assignment or by the org tree. For strategy 6 the tree comes from the entity's
 * control view, whose number is looked up once per entity type and kept in an instance map.
 * Reusing one instance therefore avoids repeated lookups.
 */
package kd.mmc.mrp.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

public class MRPORGUtil {

    /**
     * The algo key is the runtime class name.
     */
    private final String algoKey =  this.getClass().getName();
    private final Map<String, String> entity2ctrlViewNum = new HashMap<>(2);

    public Set<Long> getRelationOrg(Long createOrgId, Long pk, String entityType, String ctrlstrategy, Set<Long> requireOrgSet){
        // 存放返回的组织id
        Set<Long> orgSet = new HashSet<>();
        // The switch is on a string, so ctrlstrategy must not be null. Codes not listed here fall
        // back to the create org alone.
        switch (ctrlstrategy) {
            case "1":
            case "2": {
                // ctrlstrategy = 1、2：按分配的使用组织处理
                orgSet = getDisOrgs(createOrgId, pk, entityType, requireOrgSet);
                break;
            }
            case "5": {
                // ctrlstrategy = 5：取全部需求组织
                orgSet.addAll(requireOrgSet);
                break;
            }
            case "6": {
                // ctrlstrategy = 6：创建组织及其下级组织中的需求组织
                String ctrlViewNum = entity2ctrlViewNum.computeIfAbsent(entityType, MRPORGUtil::getCtrlViewByEntityType);
                List<Long> orgList = OrgUnitServiceHelper.getAllSubordinateOrgs(ctrlViewNum, Collections.singletonList(createOrgId), true);
                // The create org is added even when it has no demand; only its subordinates are
                // filtered by requireOrgSet.
                orgSet.add(createOrgId);
                for (Long orgId : orgList) {
                    if(requireOrgSet.contains(orgId)){
                        orgSet.add(orgId);
                    }
                }
                break;
            }
            case "7": {
                // ctrlstrategy = 7：仅创建组织
                orgSet.add(createOrgId);
                break;
            }
            default: {
                orgSet.add(createOrgId);
                break;
            }
        }
        return orgSet;
    }

    private Set<Long> getDisOrgs(Long createOrgId, Long pk, String entityType, Set<Long> requireOrgSet) {
        Set<Long> orgSet = new HashSet<>();
        IDataEntityType dataEntityType = MetadataServiceHelper.getDataEntityType(entityType);
        String dbRouteKey = dataEntityType.getDBRouteKey();
        String baseDataTableName = dataEntityType.getAlias();
        // The usage registration table is named after the entity's table alias with UseReg
        // appended.
        String baseDataUseRegTableName = baseDataTableName + "UseReg";
        DBRoute dbRoute = DBRoute.of(dbRouteKey);
        try (DataSet data = DB.queryDataSet(algoKey, dbRoute, "select fuseorgid from " + baseDataUseRegTableName + " where fdataid = '" + pk + "' and fisassign = '1'")) {
            // With no assigned rows the result is the create org. With assigned rows, only those
            // in requireOrgSet are kept, so the result can be empty.
            if(data.hasNext()) {
                while (data.hasNext()) {
                    Row row = data.next();
                    if (requireOrgSet.contains(row.getLong("fuseorgid"))) {
                        orgSet.add(row.getLong("fuseorgid"));
                    }
                }
            } else {
                orgSet.add(createOrgId);
            }
        }
        return orgSet;
    }


    public static String getCtrlViewByEntityType(String entityType){
        String ctrlViewNum = "";
        QFilter qFilter = new QFilter("basedata", "=", entityType);
        try(DataSet dataSet = QueryServiceHelper.queryDataSet("MRPORGUtil.getCtrlViewByEntityType","bd_basedataview", "basedata, ctrlview.number", new QFilter[]{qFilter}, null)){
            while(dataSet.hasNext()){
                Row row = dataSet.next();
                // When several views match, the last non-null number read wins; the result is
                // empty when no view has a control view number.
                if(row.get("ctrlview.number") != null){
                    ctrlViewNum = row.getString("ctrlview.number");
                }
            }
            return ctrlViewNum;
        }
    }
}
