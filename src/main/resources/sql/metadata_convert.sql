-- The metadata tables that DataDesensitization.doQuery reads (only the columns it uses),
-- and one convert method for each method class.
CREATE TABLE metadata_tablebasicinfo (tableguid VARCHAR(50) PRIMARY KEY, tablename VARCHAR(100));
CREATE TABLE metadata_tablestruct (fieldguid VARCHAR(50) PRIMARY KEY, tableguid VARCHAR(50), fieldname VARCHAR(100));
CREATE TABLE metadata_convertmethod (methodguid VARCHAR(50) PRIMARY KEY, methodclass VARCHAR(200));
CREATE TABLE metadata_convert_rule (fieldguid VARCHAR(50), methodguid VARCHAR(50), paramvalue VARCHAR(200));
INSERT INTO metadata_convertmethod VALUES ('censoreddata', 'com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodCensoredData');
INSERT INTO metadata_convertmethod VALUES ('interchange', 'com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodInterchange');
INSERT INTO metadata_convertmethod VALUES ('maskcode', 'com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodMaskCode');
INSERT INTO metadata_convertmethod VALUES ('offsetdate', 'com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodOffsetDate');
INSERT INTO metadata_convertmethod VALUES ('reset', 'com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodReset');
INSERT INTO metadata_convertmethod VALUES ('sm2', 'com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodSM2');
INSERT INTO metadata_convertmethod VALUES ('sha', 'com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodSha');
INSERT INTO metadata_convertmethod VALUES ('watermark', 'com.quaralia.datacenter.datagovernance.bizlogic.dc.metadataconvertmethod.impl.MetadataConvertMethodWatermark');
