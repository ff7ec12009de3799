/*
 * Holds ?-parameterized SQL statements that delete and insert rows in six table groups:
 * T_MRP_ALGOREGISTER, t_mrp_businessplan, t_mrp_calplanconfig, t_mrp_bftransfer, t_mrp_rsregister
 * with t_mrp_rsdataconfig, and t_mrp_grossdemand_define. Each group starts the same way: delete
 * the header row by fid, delete its _l rows by fid and then by fpkid, insert a header row, and
 * insert an _l row. Entry-table statements follow where a group has them. Only the public arrays
 * are visible outside the class, so a statement is reached by its array index, and each ? binds in
 * the column order of its own statement.
 */
package kd.mmc.mrp.common.consts;

public class InitSQLConst {

    /**
     * Each delete takes one ? bound to a key: FID removes the header row or every _l row of that
     * header, and FPKID removes a single _l row by its own key.
     */
    private final static String deleteAlgoSql = "DELETE FROM T_MRP_ALGOREGISTER WHERE FID = ?";
    private final static String deleteAlgoMultByIdSql = "DELETE FROM T_MRP_ALGOREGISTER_L WHERE FID = ?";
    private final static String deleteAlgoMultByPkIdSql = "DELETE FROM T_MRP_ALGOREGISTER_L WHERE FPKID = ?";
    /**
     * Seventeen columns and seventeen ? marks, bound in listed order: parameter 1 is FID, 2 is
     * FVERSION and 17 is FFIELDTYPE.
     */
    private final static String InsertAlgoSql = "INSERT INTO T_MRP_ALGOREGISTER(FID,FVERSION,FCREATEORGID,FMASTERID,FORGID,FSTATUS,FCTRLSTRATEGY,FNUMBER,FALGOIMPLETCALSS,FCREATETIME,FMODIFIERID,FENABLE,FMODIFYTIME,FCREATORID,FALGOTYPE,FREMARK,FFIELDTYPE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private final static String InsertAlgoMultSql = "INSERT INTO T_MRP_ALGOREGISTER_L(FID,FPKID,FLOCALEID,FNAME,FREMARK) VALUES (?,?,?,?,?)";
    /**
     * Indexes 0 to 2 are the deletes and 3 and 4 the inserts; adding or reordering an element
     * shifts the index of every later statement.
     */
    public final static String[] algoSql = {deleteAlgoSql,deleteAlgoMultByIdSql,deleteAlgoMultByPkIdSql,InsertAlgoSql,InsertAlgoMultSql};

    private final static String deleteBizSql = "DELETE FROM t_mrp_businessplan WHERE fid = ?";
    private final static String deleteBizMultByIdSql = "DELETE FROM t_mrp_businessplan_l WHERE fid = ?";
    private final static String deleteBizMultByPkIdSql = "DELETE FROM t_mrp_businessplan_l WHERE FPKID = ?";
    /**
     * The column order differs from the T_MRP_ALGOREGISTER insert: parameter 2 is fcellsdata_tag,
     * and fversion is parameter 17 of 18, so bind order cannot be reused across groups.
     */
    private final static String InsertBizSql = "INSERT INTO t_mrp_businessplan(fid,fcellsdata_tag,fcreateorgid,fmasterid,forgid,fstatus,fctrlstrategy,fnumber,fxml,fcreatetime,fmodifierid,fenable,fmodifytime,fxml_tag,fcreatorid,fcellsdata,fversion,ffieldtype) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private final static String InsertBizMultSql = "INSERT INTO t_mrp_businessplan_l(FID,FPKID,FLOCALEID,FNAME) VALUES (?,?,?,?)";
    /**
     * Deleting by fid drops every entry row of a header, while deleting by fentryid drops a single
     * entry row.
     */
    private final static String deleteBizEntryByIdSql = "DELETE FROM t_mrp_businessplanentry WHERE fid = ?";
    private final static String deleteBizEntryByEntryIdSql = "DELETE FROM t_mrp_businessplanentry WHERE fentryid = ?";
    private final static String InsertBizEntrySql = "INSERT INTO t_mrp_businessplanentry(fid,fentryid,fseq,falgomodel) VALUES (?,?,?,?)";
    /**
     * Eight statements: 0 to 4 follow the algoSql layout, 5 and 6 delete entries by fid and by
     * fentryid, and 7 inserts an entry from fid, fentryid, fseq and falgomodel.
     */
    public final static String[] bizSql = {deleteBizSql,deleteBizMultByIdSql,deleteBizMultByPkIdSql,InsertBizSql,InsertBizMultSql,deleteBizEntryByIdSql,deleteBizEntryByEntryIdSql,InsertBizEntrySql};

    private final static String deleteCalcSql = "DELETE FROM t_mrp_calplanconfig WHERE fid = ?";
    private final static String deleteCalcMultByIdSql = "DELETE FROM t_mrp_calplanconfig_l WHERE fid = ?";
    private final static String deleteCalcMultByPkIdSql = "DELETE FROM t_mrp_calplanconfig_l WHERE FPKID = ?";
    /**
     * Fourteen columns; here fcreatetime and fenable follow fid directly, which is yet another
     * order than the other header inserts.
     */
    private final static String InsertCalcSql = "INSERT INTO t_mrp_calplanconfig(fid,fcreatetime,fenable,fcreateorgid,fmasterid,forgid,fstatus,fcreatorid,fctrlstrategy,fnumber,fversion,fmodifierid,fmodifytime,ffieldtype) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private final static String InsertCalcMultSql = "INSERT INTO t_mrp_calplanconfig_l(FID,FPKID,FLOCALEID,FNAME) VALUES (?,?,?,?)";
    private final static String deleteCalcEntryByIdSql = "DELETE FROM t_mrp_calplanconfigentry WHERE fid = ?";
    private final static String deleteCalcEntryByEntryIdSql = "DELETE FROM t_mrp_calplanconfigentry WHERE fentryid = ?";
    private final static String InsertCalcEntrySql = "INSERT INTO t_mrp_calplanconfigentry(fid,fruntype,fentryid,fseq,fbizplan) VALUES (?,?,?,?,?)";
    public final static String[] calcSql = {deleteCalcSql,deleteCalcMultByIdSql,deleteCalcMultByPkIdSql,InsertCalcSql,InsertCalcMultSql,deleteCalcEntryByIdSql,deleteCalcEntryByEntryIdSql,InsertCalcEntrySql};

    private final static String deleteTrsfSql = "DELETE FROM t_mrp_bftransfer WHERE fid = ?";
    private final static String deleteTrsfMultByIdSql = "DELETE FROM t_mrp_bftransfer_l WHERE fid = ?";
    private final static String deleteTrsfMultByPkIdSql = "DELETE FROM t_mrp_bftransfer_l WHERE fpkid = ?";
    private final static String InsertTrsfSql = "INSERT INTO t_mrp_bftransfer(fid,fversion,fcreateorgid,forgid,fmasterid,fstatus,fctrlstrategy,fnumber,fsrcbill,fcreatetime,fissysteminsert,fenable,fdestbill,fcreatorid,fmodifierid,fmodifytime,fismatchdim,ffieldtype) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private final static String InsertTrsfMultSql = "INSERT INTO t_mrp_bftransfer_l(FID,FPKID,FLOCALEID,FNAME) VALUES (?,?,?,?)";
    private final static String deleteTrsfEntryByIdSql = "DELETE FROM t_mrp_billtranferentry WHERE fid = ?";
    private final static String deleteTrsfEntryByEntryIdSql = "DELETE FROM t_mrp_billtranferentry WHERE fentryid = ?";
    /**
     * Thirteen columns ending with fseq; fentryid is parameter 6 here, whereas in the businessplan
     * entry insert it is parameter 2.
     */
    private final static String InsertTrsfEntrySql = "INSERT INTO t_mrp_billtranferentry(fid,fcalculateexc_tag,fcalculateexc,fdestfieldflag,fsourcefieldname,fentryid,fcalculatetext,fsourcefieldflag,fdestfieldname,fdestentityflag,fconverttype,fsourceentityflag,fseq) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    public final static String[] trsfSql = {deleteTrsfSql,deleteTrsfMultByIdSql,deleteTrsfMultByPkIdSql,InsertTrsfSql,InsertTrsfMultSql,deleteTrsfEntryByIdSql,deleteTrsfEntryByEntryIdSql,InsertTrsfEntrySql};

    private final static String deleteResSql = "DELETE FROM t_mrp_rsregister WHERE fid = ?";
    private final static String deleteResMultByIdSql = "DELETE FROM t_mrp_rsregister_l WHERE fid = ?";
    private final static String deleteResMultByPkIdSql = "DELETE FROM t_mrp_rsregister_l WHERE fpkid = ?";
    /**
     * Twenty-two columns, the widest insert in this class; ftype is parameter 3, ahead of
     * fcreateorgid.
     */
    private final static String InsertResSql = "INSERT INTO t_mrp_rsregister(fid,fversion,ftype,fcreateorgid,forgid,fmasterid,fstatus,fctrlstrategy,fbusinessentity,fnumber,fcreatetime,frelativetransfer,fenable,frelativeresource,fcreatorid,fbusinesstype,fmodifierid,fmodifytime,foutputmapping,foutputtype,fouttosupply,ffieldtype) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private final static String InsertResMultSql = "INSERT INTO t_mrp_rsregister_l(FID,FPKID,FLOCALEID,FNAME) VALUES (?,?,?,?)";
    private final static String deleteResEntryByIdSql = "DELETE FROM t_mrp_rsregisterentry WHERE fid = ?";
    private final static String deleteResEntryByEntryIdSql = "DELETE FROM t_mrp_rsregisterentry WHERE fentryid = ?";
    private final static String InsertResEntrySql = "INSERT INTO t_mrp_rsregisterentry(fid,fformuladesc,fbizdatatype,fsignid,fsrctype,fentryid,fdatatype,fsignname,fseq,fdefaultvalue) VALUES (?,?,?,?,?,?,?,?,?,?)";
    /**
     * t_mrp_rsdataconfig is a second header table in this group, with its own _l table and the
     * same fid/fpkid pair of deletes.
     */
    private final static String deleteResDataSql = "DELETE FROM t_mrp_rsdataconfig WHERE fid = ?";
    private final static String deleteResDataMultByIdSql = "DELETE FROM t_mrp_rsdataconfig_l WHERE fid = ?";
    private final static String deleteResDataMultByPkIdSql = "DELETE FROM t_mrp_rsdataconfig_l WHERE fpkid = ?";
    private final static String InsertResDataSql = "INSERT INTO t_mrp_rsdataconfig(fid,fbillfieldtransferid,flargetextfield,fcreatetime,fenable,fcgnumber,fissystemdesign,fmasterid,fstatus,fcreatorid,flargetextfield_tag,fnumber,fsourcetype)  VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private final static String InsertResDataMultSql = "INSERT INTO t_mrp_rsdataconfig_l(FID,FPKID,FLOCALEID,FNAME) VALUES (?,?,?,?)";
    /**
     * Thirteen statements: 0 to 4 for t_mrp_rsregister and its _l table, 5 to 7 for its entries,
     * and 8 to 12 for t_mrp_rsdataconfig and its _l table.
     */
    public final static String[] resSql = {deleteResSql,deleteResMultByIdSql,deleteResMultByPkIdSql,InsertResSql,InsertResMultSql,
            deleteResEntryByIdSql,deleteResEntryByEntryIdSql,InsertResEntrySql,deleteResDataSql,deleteResDataMultByIdSql,deleteResDataMultByPkIdSql,InsertResDataSql,InsertResDataMultSql};

    private final static String deleteGrossSql = "DELETE FROM t_mrp_grossdemand_define WHERE fid = ?";
    private final static String deleteGrossMultByIdSql = "DELETE FROM t_mrp_grossdemand_define_l WHERE fid = ?";
    private final static String deleteGrossMultByPkIdSql = "DELETE FROM t_mrp_grossdemand_define_l WHERE fpkid = ?";
    private final static String InsertGrossSql = "INSERT INTO t_mrp_grossdemand_define(fid,fcodetype,fcreateorgid,fmasterid,forgid,fstatus,fctrlstrategy,fnumber,fcreatetime,fmodifierid,fenable,fmodifytime,fcreatorid,fversion) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * This _l insert binds six values: fid, fpkid, flocaleid and fname, then fsafetystock and
     * fsupplysluggishtype.
     */
    private final static String InsertGrossMultSql = "INSERT INTO t_mrp_grossdemand_define_l(fid,fpkid,flocaleid,fname,fsafetystock, fsupplysluggishtype) VALUES (?,?,?,?,?,?)";
    private final static String deleteGrossEntryByIdSql = "DELETE FROM t_mrp_gdm_define_entry WHERE fid = ?";
    /**
     * Six statements: indexes 0 to 4 match the other groups, and index 5 is the group's only
     * statement on t_mrp_gdm_define_entry.
     */
    public final static String[] grossSql = {deleteGrossSql,deleteGrossMultByIdSql,deleteGrossMultByPkIdSql,InsertGrossSql,InsertGrossMultSql,
            deleteGrossEntryByIdSql};

}
