-- 苍穹平台替身（stand-in）：平台自己的表，本库读而不写。按本库的查询写成，不是平台的库结构。
-- 基础资料的使用登记表 <表名>UseReg：数据 id、使用组织、是否分配（'1' 是）
CREATE TABLE t_bd_materialUseReg (fdataid BIGINT, fuseorgid BIGINT, fisassign CHAR(1));
