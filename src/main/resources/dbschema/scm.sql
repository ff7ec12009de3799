-- 本库各作业写入的表（路由 scm）
CREATE TABLE t_mrp_stock_datafix (fid BIGINT, fentryid BIGINT PRIMARY KEY, fseq INT, fmaterial BIGINT, fisserviceuse VARCHAR(10),
    fsupplyorg BIGINT, fdemandmodel VARCHAR(50), foperator BIGINT, freleasestatus VARCHAR(10), fthreeqty DECIMAL(23,10),
    fweekqty DECIMAL(23,10), finvqty DECIMAL(23,10), fmonthqty DECIMAL(23,10), fdullqty DECIMAL(23,10));
CREATE TABLE t_mrp_stock_datasub (fentryid BIGINT, fdetailid BIGINT PRIMARY KEY, fseq INT, ffieldkey VARCHAR(100),
    ffieldcaption VARCHAR(255), ffieldvalue DECIMAL(23,10), fsequence VARCHAR(50));
CREATE TABLE t_mrp_production_datafix (fid BIGINT, fentryid BIGINT PRIMARY KEY, fseq INT, fofferingno VARCHAR(100),
    fofferingname VARCHAR(255), fofferingid BIGINT, fsupplyorg BIGINT, fdemandmodel VARCHAR(50), foperator BIGINT,
    facqstatus VARCHAR(10), fqty DECIMAL(23,10), fisdemandmaterial BOOLEAN);
CREATE TABLE t_mrp_production_datasub (fentryid BIGINT, fdetailid BIGINT PRIMARY KEY, fseq INT, ffieldkey VARCHAR(100),
    ffieldcaption VARCHAR(255), ffieldvalue DECIMAL(23,10), fsequence VARCHAR(50));
CREATE TABLE t_mrp_decuments_datafix (fid BIGINT, fentryid BIGINT PRIMARY KEY, fseq INT, fmaterial BIGINT, fsupplyorg BIGINT,
    fdemandmodel VARCHAR(50), foperator BIGINT, freleasestatus VARCHAR(10), fiscommitment VARCHAR(10),
    fgoodprodinvqty DECIMAL(23,10), fdefprodinvqty DECIMAL(23,10), fnonstandardqty DECIMAL(23,10));
CREATE TABLE t_mrp_decuments_datasub (fentryid BIGINT, fdetailid BIGINT PRIMARY KEY, fseq INT, ffieldkey VARCHAR(100),
    ffieldcaption VARCHAR(255), ffieldvalue DECIMAL(23,10), fsequence VARCHAR(50));
CREATE TABLE t_mrp_dateset (fid BIGINT PRIMARY KEY, fnumber VARCHAR(100));
CREATE TABLE t_mrp_datesetentry (fid BIGINT, fentryid BIGINT PRIMARY KEY, fseq INT, ftype VARCHAR(10), fnum INT, fisnatural VARCHAR(10));
